/*
 * createPresenter fixes type, and initView then reads it to choose the title and the adapter, so
 * the two must run in that order. initView loads page 1. Pull-to-refresh resets pageIndex to 1,
 * load-more increments it, and load dispatches on the presenter's class. Each presenter answers
 * through its own view callback, and all three callbacks funnel into showPage, which either
 * replaces or appends rows.
 */
package com.spring.happy.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.spring.happy.R;
import com.spring.happy.bean.BillBean;
import com.spring.happy.bean.BillListBean;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.ArrayList;
import java.util.List;

import app.fans.ui.BillAdapter;
import app.fans.ui.BillListPresenter;
import app.fans.ui.BillPresenter;
import app.fans.ui.RechargeAdapter;
import app.fans.ui.ViewContracts;
import app.fans.ui.WithdrawAdapter;
import app.fans.ui.WithdrawPresenter;
import app.model.BaseActivity;
import app.model.BasePresenter;

/**
 * One paged list of the wallet's records, chosen by the "type" extra: the bills (coins spent and
 * earned), the recharge orders or the withdrawals.
 */
public class BillActivity extends BaseActivity<BasePresenter> implements ViewContracts.BillView,
        ViewContracts.BillListView, ViewContracts.WithdrawView, OnRefreshListener, OnLoadMoreListener {

    public static final String TYPE_BILL = "bill";
    public static final String TYPE_RECHARGE = "recharge";
    public static final String TYPE_WITHDRAW = "withdraw";

    private String type;
    /**
     * A 1-based page number. Only page 1 replaces the list, so every later load appends to it.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    /**
     * Wildcard-typed because the row type depends on type; showPage casts it back to the concrete
     * row type.
     */
    private BaseQuickAdapter<?, ?> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public BasePresenter createPresenter() {
        // A missing or unknown extra falls through to the bill presenter, and type is rewritten to
        // TYPE_BILL so that initView picks the matching title and adapter.
        type = getIntent().getStringExtra("type");
        if (TYPE_RECHARGE.equals(type)) return new BillListPresenter(this);
        if (TYPE_WITHDRAW.equals(type)) return new WithdrawPresenter(this);
        type = TYPE_BILL;
        return new BillPresenter(this);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.llEmpty);
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (TYPE_RECHARGE.equals(type)) {
            titleView.setText("充值记录");
            adapter = new RechargeAdapter(R.layout.adapter_item_award, new ArrayList<>());
        } else if (TYPE_WITHDRAW.equals(type)) {
            titleView.setText("提现记录");
            adapter = new WithdrawAdapter(R.layout.adapter_item_award, new ArrayList<>());
        } else {
            titleView.setText("账单");
            adapter = new BillAdapter(R.layout.adapter_item_award, new ArrayList<>());
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        load();
    }

    private void load() {
        String page = String.valueOf(pageIndex);
        // The page number is sent as a String. Only the recharge presenter also takes the user ID,
        // read from the stored USERID with an empty default.
        if (presenter instanceof BillListPresenter) {
            ((BillListPresenter) presenter).loadBillList(getStringValue("USERID", ""), page);
        } else if (presenter instanceof WithdrawPresenter) {
            ((WithdrawPresenter) presenter).loadPage(page);
        } else {
            ((BillPresenter) presenter).loadPage(page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Reset before load so that showPage sees page 1 and replaces the rows instead of
        // appending.
        pageIndex = 1;
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Incremented before the request. For example, after page 1 the first load-more asks for
        // page 2, and its rows are appended.
        pageIndex++;
        load();
    }

    /**
     * The first page replaces the rows (or shows the empty view), later pages are appended.
     */
    @SuppressWarnings("unchecked")
    private <T> void showPage(List<T> list) {
        // Unchecked cast. It holds because the adapter built in initView and the callback that
        // calls in were both chosen from the same type.
        BaseQuickAdapter<T, ?> rows = (BaseQuickAdapter<T, ?>) adapter;
        if (pageIndex == 1) {
            // An empty first page hides the list and shows llEmpty instead, so zero withdrawals
            // shows only the empty view. An empty later page appends nothing.
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            rows.setList(list);
        } else {
            rows.addData(list);
        }
        // Both are finished whichever gesture started the load, so neither spinner is left
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showBills(List<BillBean.DatasBean> datasBeanList) {
        showPage(datasBeanList);
    }

    @Override
    public void showBillList(List<BillListBean.Data> datasBeanList) {
        showPage(datasBeanList);
    }

    @Override
    public void showWithdrawRecords(List<WithdrawRecordBean.DatasBean> datasBeanList) {
        showPage(datasBeanList);
    }
}
