package app.nearby.fragment;

import com.spring.happy.R;
import com.spring.happy.bean.ChatPeopleBean;

import java.util.List;

import lang.nullness.annotations.NotNullArg;
import nullness.annotation.NonNullArg;

import presenter.RecommendPresenter;
import app.nearby.ui.NearbyContract;
import app.model.BaseFragment;
import refresh.layout.api.RefreshHandle;
import refresh.layout.listener.RefreshListener;
import refresh.layout.listener.RefreshListenerBase;

/**
 * First load and pull-to-refresh share loadMessages, so a change there affects both. Load-more is
 * wired but does nothing.
 */
public class MessageFragment extends BaseFragment<RecommendPresenter> implements NearbyContract.PagedListView, RefreshListener, RefreshListenerBase {


    @Override
    public void loadData() {
        loadMessages();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
    }

    @Override
    public void onRefresh(@NotNullArg @NonNullArg RefreshHandle refreshLayout) {
        // Same path as loadData, so a refresh repeats the initial load.
        loadMessages();
    }

    @Override
    public void onLoadMore(@NotNullArg @NonNullArg RefreshHandle refreshLayout) {
    }

    @Override
    public void showChatPeople(List<ChatPeopleBean.DatasBean> chatPeoples, boolean isRefreshing) {

    }

    public void loadMessages() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmentx_message;
    }

    @Override
    public RecommendPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRetry() {

    }

}
