package com.spring.happy.conversation;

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
 * 最近访客: who looked at my profile, newest first, with today's and the total count.
 */
public class LatestVisitorActivity extends BaseActivity<VisitorPresenter> implements ChatViewContracts.VisitorView {
    private final List<LatestVisitorBean.DatasBean> visitors = new ArrayList<>();
    private VisitorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_latest_visitor;
    }

    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_visitor);
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitorAdapter(R.layout.adapter_item_visitor, visitors);
        recyclerView.setAdapter(adapter);
        presenter.loadVisitorNum();
        presenter.loadVisitors("1", "1");
    }

    @Override
    public void showVisitors(List<? extends LatestVisitorBean.DatasBean> data) {
        adapter.setList(new ArrayList<>(data));
    }

    @Override
    public void showVisitorNum(LatestVisitorNumBean.DatasBean data) {
        functionView.setText("今日" + data.getTodayCount() + " / 共" + data.getTotalCount());
    }
}
