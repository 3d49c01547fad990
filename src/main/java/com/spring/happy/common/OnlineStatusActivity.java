/*
 * Lists online statuses, marks the current one, and lets the user pick another. Labels from the
 * presenter become OnlineStatusBean rows in showLabels. A click on an unchecked row stores its
 * position in checkedPosition and asks the presenter to update the status. showLabelLoading then
 * saves the chosen id under "onlineStatus" and moves the check mark, while hideLabels clears the
 * pending position.
 */
package com.spring.happy.common;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.OnlineStatusBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseActivity;
import app.fans.ui.MoodPresenter;
import app.fans.ui.OnlineStatusAdapter;
import app.fans.ui.ViewContracts;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OnlineStatusActivity extends BaseActivity<MoodPresenter> implements ViewContracts.LabelView {

    private OnlineStatusAdapter adapter;

    /**
     * Rows shown by the adapter, which is built on this list; click handling reads rows from it by
     * position.
     */
    private List<OnlineStatusBean> statusList = new ArrayList<>();
    /**
     * Position of the row whose update is pending; -1 means none, and then showLabelLoading does
     * nothing.
     */
    private int checkedPosition = -1;

    private RecyclerView recyclerView;

    @Override
    public void showLabels(List<LabelBean.DatasBean> labelBeanList) {
        // Each call builds fresh rows and appends them, so rows from an earlier call stay in the
        // adapter.
        List<OnlineStatusBean> onlineStatusBeanList = new ArrayList<>();
        String onlineStatus = getStringValue("onlineStatus", "");
        for (int i = 0; i < labelBeanList.size(); i++) {
            OnlineStatusBean onlineStatusBean = new OnlineStatusBean();
            // Check the saved status, or the first one when nothing is saved yet
            if (TextUtils.isEmpty(onlineStatus)) {
                if (i == 0) {
                    onlineStatusBean.setChecked(true);
                } else {
                    onlineStatusBean.setChecked(false);
                }
            } else {
                // A saved id that matches no label leaves every row unchecked; with saved "b" and
                // labels a, b, c only the second row is checked.
                if (labelBeanList.get(i).getId().equals(onlineStatus)) {
                    onlineStatusBean.setChecked(true);
                } else {
                    onlineStatusBean.setChecked(false);
                }
            }

            onlineStatusBean.setColor(labelBeanList.get(i).getColor());
            onlineStatusBean.setId(labelBeanList.get(i).getId());
            onlineStatusBean.setName(labelBeanList.get(i).getName());
            onlineStatusBeanList.add(onlineStatusBean);
        }
        adapter.addData(onlineStatusBeanList);

    }

    @Override
    public void showLabelLoading() {
        // Skips the update when no row was clicked, or after hideLabels reset the position to -1.
        if (checkedPosition >= 0) {
            // Save the chosen status and move the check mark to it
            for (int i = 0; i < statusList.size(); i++) {
                if(checkedPosition == i){
                    // The id is saved here so that the next showLabels call checks this row.
                    saveString("onlineStatus", statusList.get(i).getId());
                    statusList.get(i).setChecked(true);
                }else{
                    statusList.get(i).setChecked(false);
                }

            }
            // Refreshes the whole list because two rows change: the one losing its check mark and
            // the one gaining it.
            adapter.notifyDataSetChanged();
            showLongToast("修改成功");
        }

    }

    @Override
    public MoodPresenter createPresenter() {
        return new MoodPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_online_status;
    }

    @Override
    public void initView() {
        titleView.setText("在线状态");

        recyclerView = findViewById(R.id.rvRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OnlineStatusAdapter(R.layout.adapter_online_status, statusList);
        recyclerView.setAdapter(adapter);

        // Rows appear only once the presenter delivers labels through showLabels.
        presenter.loadOnlineMood();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
                OnlineStatusBean onlineStatusBean = statusList.get(position);
                // Clicking the row that is already checked sends no request.
                if(!onlineStatusBean.isChecked()) {
                    checkedPosition = position;
                    presenter.updateOnlineStatus(onlineStatusBean.getId());
                }
            }
        });

    }

    @Override
    public void hideLabels() {
        // Drops the pending choice, so a later showLabelLoading leaves the check marks and the
        // saved status unchanged.
        checkedPosition = -1;
    }
}
