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
 * The members who looked at my profile (first page).
 */
public class LatestVisitorActivity extends BaseActivity<VisitorPresenter> implements ChatViewContracts.VisitorView {
    private VisitorAdapter adapter;

    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_record;
    }

    @Override
    public void initView() {
        titleView.setText("最近访客");
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitorAdapter(R.layout.adapter_latest_visitor, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        presenter.loadVisitors("1", "1");
    }

    @Override
    public void showVisitors(List<? extends LatestVisitorBean.DatasBean> data) {
        adapter.setList(new ArrayList<>(data));
    }

    @Override
    public void showVisitorNum(LatestVisitorNumBean.DatasBean data) {
    }
}
