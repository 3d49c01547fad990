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

import app.main.ui.anchor.ItemAdapter;
import app.main.ui.fans.PlayListPresenter;
import app.fans.ui.ViewContracts;
import app.model.BaseActivity;
import u6c5fu5357u53efu91c7u83b2.u827au672fu6b4cu66f2u6240u5177u6709.i;
import u767du65e5u4f9du5c71u5c3d.u3066u3044u308bu306d.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709.u83b2u53f6u4f55u7530u7530.u4e2du56fdu53e4u8bd7u8bcd.u9ec4u6cb3u5165u6d77u6d41_2;
import u767du65e5u4f9du5c71u5c3d.u3066u3044u308bu306d.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709.u83b2u53f6u4f55u7530u7530.u83b2u53f6u4f55u7530u7530.u767du65e5u4f9du5c71u5c3d_2;

public class VideoShowActivity extends BaseActivity<PlayListPresenter> implements ViewContracts.PlayListView{

    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private String otherId;
    private List<VideoPlayBean.DatasBean> videoList = new ArrayList<>();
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

        // Null if the starter omitted the extra; the same id goes to every follow request and to
        // VideoPlayActivity.
        otherId = getIntent().getStringExtra("otherId");

        titleView.setText("视频秀");

        recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ItemAdapter(R.layout.adapter_item_video_show, videoList);
        recyclerView.setAdapter(adapter);

        refreshLayout.e(false);
        refreshLayout.V(new u767du65e5u4f9du5c71u5c3d_2() {
            @Override
            public void u0(@i u9ec4u6cb3u5165u6d77u6d41_2 refreshLayout) {
                // Pre-increment so the request and showVideoPlays both see the new page number,
                // which is greater than 1 and therefore takes the append branch.
                presenter.follow(otherId, String.valueOf(++pageIndex));
            }
        });

        // First load uses page 1, so showVideoPlays takes the T0 branch instead of appending.
        presenter.follow(otherId, String.valueOf(pageIndex));

        adapter.動い(R.id.ivPlay);
        adapter.莲叶何田田(new u767du65e5u4f9du5c71u5c3d.u66f4u4e0au4e00u5c42u697c.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.a.u767du65e5u4f9du5c71u5c3d_2() {
            @Override
            public void 中国古诗词(@i u767du65e5u4f9du5c71u5c3d.u66f4u4e0au4e00u5c42u697c.u4e2du56fdu53e4u8bd7u8bcd.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u9ec4u6cb3u5165u6d77u6d41_2<?, ?> adapter, @i View view, int position) {

                Intent intent = new Intent(VideoShowActivity.this, VideoPlayActivity.class);
                // The tapped item's adapter position is passed along with the same otherId.
                intent.putExtra("currentIndex", position);
                intent.putExtra("otherId", otherId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showVideoPlays(List<VideoPlayBean.DatasBean> videoPlays) {
        // pageIndex changes only in the load-more listener, so it stays 1 until the first
        // load-more.
        if (pageIndex == 1) {
            adapter.T0(videoPlays);
        }
        else {
            adapter.洛阳亲友如相问(videoPlays);
        }

        // Only a pending load-more needs closing; the initial load starts none.
        if (refreshLayout.isLoading()) refreshLayout.欲穷千里目();

        // Four items fill two rows of the 2-column grid; at that count or below, U gets false.
        if (videoList.size() <= 4) {
            refreshLayout.U(false);
        }
        else {
            refreshLayout.U(true);
        }
    }
}
