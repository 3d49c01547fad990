/*
 * Uses AwardAdapter2 as its presenter and asks it for page 1 of the call records in initView.
 * Whatever showCallRecords receives is shown in a single-column list through CallRecordAdapter. No
 * other page is ever requested, and there is no refresh.
 */
package com.spring.happy.conversation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.CallRecordBean;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.AwardAdapter2;
import app.chat.adapter.CallRecordAdapter;
import app.chat.adapter.ChatViewContracts;
import app.model.BaseActivity;

/**
 * The call records opened from the message tab (first page).
 */
public class CallRecordActivity extends BaseActivity<AwardAdapter2> implements ChatViewContracts.CallRecordView {
    private CallRecordAdapter adapter;

    @Override
    public AwardAdapter2 createPresenter() {
        return new AwardAdapter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_record;
    }

    @Override
    public void initView() {
        titleView.setText("通话记录");
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CallRecordAdapter(R.layout.adapter_call_record, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        presenter.loadPoemsByPage("1");
    }

    @Override
    public void showCallRecords(List<? extends CallRecordBean.DatasBean> data) {
        // Copied into a new ArrayList because the callback's element type is a wildcard and
        // setList needs a list of the adapter's own row type; each call replaces all earlier rows.
        adapter.setList(new ArrayList<>(data));
    }
}
