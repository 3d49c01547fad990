/*
 * Lists the members the user has blocked, one page at a time, and lets each be unblocked. The
 * presenter answers through showBlackList, showUnblocked or showBlackListError. pageNumber and
 * pendingPosition carry state from a request to its callback, and updateEmptyState switches
 * between the list and an empty message after each change.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.fans.ui.BlackListAdapter;
import app.fans.ui.BlackListPresenter;
import app.fans.ui.ViewContracts;
import app.model.BaseActivity;

/**
 * 黑名单
 */

public class BlackListActivity extends BaseActivity<BlackListPresenter> implements ViewContracts.BlackListView, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private BlackListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;

    /**
     * The same list is handed to the adapter, and both click handlers read rows from it by adapter
     * position.
     */
    private List<BlackListBean.DatasBean> dataList = new ArrayList<>();
    /**
     * The page of the latest request, starting at 1; load-more raises it first, and a failed
     * load-more lowers it again.
     */
    private int pageNumber = 1;
    /**
     * The row index waiting for an unblock reply, or -1 when none is pending.
     */
    private int pendingPosition = -1;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void showBlackList(List<BlackListBean.DatasBean> list) {
        // New rows are appended after those already shown, so pages accumulate in order.
        adapter.addData(list);
        updateEmptyState();
        // Only a load-more leaves the layout loading; the first page from initView arrives without
        // it, so nothing needs finishing then.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText("黑名单");

        recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        emptyView = (TextView) findViewById(R.id.tvEmpty);

        adapter = new BlackListAdapter(R.layout.adapter_item_black_list, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        userId = getStringValue("USERID", "");
        presenter.loadBlackList(userId, String.valueOf(pageNumber));

        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
                BlackListBean.DatasBean item = dataList.get(position);
                String blackMemberId = item.getBlackMemberId();
                Intent intent = new Intent(BlackListActivity.this, AnchorInfoActivity.class);
                intent.putExtra("TARGET_ID", String.valueOf(blackMemberId));
                startActivity(intent);
            }
        });

        // A tap on the btnChat view inside a row unblocks that row's member instead of opening the
        // profile.
        adapter.addChildClickViewIds(R.id.btnChat);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
                BlackListBean.DatasBean item = dataList.get(position);
                String blackMemberId = item.getBlackMemberId();
                presenter.removeBlack(blackMemberId);
                // The position is remembered so that showUnblocked knows which row to remove when
                // the presenter reports success.
                pendingPosition = position;
            }
        });
    }

    public void updateEmptyState() {
        if (dataList.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(@NotNull @NonNull RefreshLayout refreshLayout) {
        // The pre-increment means that after the first page, the next request asks for page 2.
        presenter.loadBlackList(userId, String.valueOf(++pageNumber));
    }

    @Override
    public void showUnblocked() {
        // A success with no pending row removes nothing and shows no toast, but it still refreshes
        // the empty state.
        if (pendingPosition >= 0) {
            adapter.remove(pendingPosition);
            pendingPosition = -1;
            showLongToast("解除成功");
        }
        updateEmptyState();
    }

    @Override
    public void showBlackListError() {
        // An error drops any pending unblock, so a later success removes no row.
        pendingPosition = -1;
        // A failed page load also lands here: the load-more ends and the page counter steps back.
        if (refreshLayout.isLoading()) {
            // For example, a failed request for page 3 sets the counter back to 2, so the next
            // load-more asks for 3 again.
            pageNumber--;
            refreshLayout.finishLoadMore(false);
        }
    }
}
