/*
 * Shows the newest entries as a paged vertical list with pull-to-refresh and load-more, and opens
 * the anchor profile for a tapped row. Refresh and load-more both set the shared pageIndex and
 * then ask NewestPresenter for that page. showNewest later reads the same pageIndex to decide
 * whether the result replaces the list or extends it. initViews must run before initListeners,
 * because the click listener is attached to the adapter created there.
 */
package app.nearby.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.NewestBean;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseFragment;
import app.main.module.nearby.ApiService.NewestListView;
import app.ui.adapter.NewestAdapter;
import presenter.NewestPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

public class NearbyListFragment extends BaseFragment<NewestPresenter> implements NewestListView,
        OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private List<NewestBean.DatasBean> items = new ArrayList<>();
    private NewestAdapter adapter;
    /**
     * 下拉刷新控件
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 当前页码
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void initViews() {
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built on items, so the displayed rows and items stay in the same order.
        adapter = new NewestAdapter(R.layout.adapter_nearby, items);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void loadData() {
        // Asks for page 1 directly without touching pageIndex, which already holds 1 on first
        // load.
        presenter.loadNewest(1);

    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
                // position indexes items, the list given to the adapter, so row 0 maps to
                // items.get(0).
                NewestBean.DatasBean item = items.get(position);

                Intent intent = new Intent(getActivity(), AnchorInfoActivity.class);
                // The member id is sent as a string extra under TARGET_ID.
                intent.putExtra("TARGET_ID",String.valueOf(item.getMemberId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public NewestPresenter createPresenter() {

        return new NewestPresenter(this);
    }

    @Override
    public void showNewest(List<NewestBean.DatasBean> datas) {
        // Page 1 means a first load or a refresh, so old rows are dropped before appending. Any
        // later page, for example 3, is appended after the rows from pages 1 and 2.
        if (pageIndex == 1) {
            items.clear();
            adapter.setList(items);
        }
        adapter.addData(datas);
    }


    @Override
    public void initParams() {

    }

    @Override
    public void onRefresh(@NotNull @NonNull RefreshLayout refreshLayout) {
        // The indicator is closed at once rather than when the data arrives.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Resetting to 1 makes showNewest replace the list instead of appending to it.
        pageIndex = 1;
        presenter.loadNewest(pageIndex);

    }

    @Override
    public void onLoadMore(@NotNull @NonNull RefreshLayout refreshLayout) {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // Advances before the request, so when the list is on page 2 the next call asks for page
        // 3.
        pageIndex++;
        presenter.loadNewest(pageIndex);
    }
}
