/*
 * Makes two independent requests in initView: the visitor list, shown through VisitorAdapter, and
 * the visit counts, written into tvVisitorNum. Their replies arrive through separate callbacks in
 * either order, so neither view waits on the other.
 */
package com.spring.happy.conversation;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.LatestVisitorBean;
import com.spring.happy.bean.LatestVisitorNumBean;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.ChatViewContracts;
import app.chat.adapter.VisitorAdapter;
import app.chat.adapter.VisitorPresenter;
import app.model.BaseActivity;

/**
 * The members who looked at my profile (first page), below the visit counts of today, yesterday
 * and in all.
 */
public class LatestVisitorActivity extends BaseActivity<VisitorPresenter> implements ChatViewContracts.VisitorView {
    private VisitorAdapter adapter;

    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latest_visitor;
    }

    @Override
    public void initView() {
        titleView.setText("最近访客");
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitorAdapter(R.layout.adapter_latest_visitor, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Both arguments are passed as the fixed string 1, and nothing here ever asks for another
        // page.
        presenter.loadVisitors("1", "1");
        presenter.loadVisitorNum();
    }

    @Override
    public void showVisitors(List<? extends LatestVisitorBean.DatasBean> data) {
        // Copied into a new list so the wildcard-typed reply fits setList's parameter; each call
        // replaces all earlier rows.
        adapter.setList(new ArrayList<>(data));
    }

    /**
     * The counts fill a single line; for example, 3, 1 and 42 give 今日 3   昨日 1   累计 42. The view
     * is looked up on every call rather than kept in a field.
     */
    @Override
    public void showVisitorNum(LatestVisitorNumBean.DatasBean data) {
        ((TextView) findViewById(R.id.tvVisitorNum)).setText("今日 " + data.getTodayCount()
                + "   昨日 " + data.getYesterdayCount() + "   累计 " + data.getTotalCount());
    }
}
