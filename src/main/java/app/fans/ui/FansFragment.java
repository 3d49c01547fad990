/*
 * Shows the signed-in user's fans as a paged list that can be refreshed and extended, and lets the
 * user follow or unfollow each fan from its row. Pull-to-refresh and load-more set the page number
 * and ask the presenter for that page; showFans then replaces the list on page 1 or appends to it
 * otherwise. A tap on the action button stores the row position and its old follow state before it
 * sends the follow request. The success callback uses those two fields to flip that row's
 * isFavorite value, and the failure callback clears them.
 */
package app.fans.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import app.model.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class FansFragment extends BaseFragment<ProfilePresenter> implements ViewContracts.FansView,
        OnLoadMoreListener,
        OnRefreshListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    private FansAdapter adapter;
    /**
     * Page numbers start at 1. onRefresh sets this back to 1 and onLoadMore raises it before each
     * request, so showFans reads the page that was asked for.
     */
    private int page = 1;
    private String userId;
    /**
     * Sent with every loadFans request and picks which list the server returns; FollowFragment
     * sends "1".
     */
    private String listType = "2";

    private List<FansBean.DatasBean> fansList = new ArrayList<>();
    /**
     * True when the clicked row was already followed ("1"), so a successful request should store
     * "0".
     */
    private boolean pendingFavorite = false;
    /**
     * A value of -1 means no follow request is waiting; any other value is the row clicked last.
     */
    private int pendingPosition = -1;

    @Override
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        emptyView = rootView.findViewById(R.id.llEmpty);
        adapter = new FansAdapter(R.layout.adapter_item_fans, fansList);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // Read once from shared preferences with an empty default, and used by every page request.
        userId = getSpString("USERID","");
        // Only these two views in a row call the listener below; taps elsewhere in the row are not
        // handled here.
        adapter.addChildClickViewIds(R.id.ivCover, R.id.btnAction);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                FansBean.DatasBean bean = fansList.get(position);
                switch (view.getId()) {
                    case R.id.ivCover:
                        Intent intent = new Intent(getActivity(), AnchorInfoActivity.class);
                        intent.putExtra("TARGET_ID", String.valueOf(bean.getMemberId()));
                        startActivity(intent);
                        break;
                    case R.id.btnAction:
                        pendingPosition = position;
                        // getIsFavorite must not be null here, because equals is called on it.
                        if (bean.getIsFavorite().equals("1")) {
                            pendingFavorite = true;
                            // Example: a row with isFavorite "1" sends "0" and sets
                            // pendingFavorite to true, so showFollowChanged later stores "0".
                            presenter.setFollow(bean.getMemberId(),"0");
                        } else {
                            pendingFavorite = false;
                            presenter.setFollow(bean.getMemberId(),"1");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        page = 1;
        // Asks for page 1 again, so the result replaces the list instead of being added to it.
        presenter.loadFans(userId,String.valueOf(page),listType);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Example: after two pages, a load-more sends "3", and showFans takes the append branch
        // because page is not 1.
        page++;
        presenter.loadFans(userId,String.valueOf(page),listType);
    }

    @Override
    public void showFans(List<FansBean.DatasBean> data) {
        // Each row from this list is marked as a fan before display, and the adapter is given the
        // same objects.
        for (FansBean.DatasBean bean : data) {
            bean.setFans(true);
        }
        if (page == 1) {
            // An empty first page hides the whole list and shows the empty view. An empty later
            // page appends nothing and leaves the view as it is.
            if (data.size() > 0) {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setList(data);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(data);
        }
        // Both checks are needed because the same method ends a refresh and a load-more, and only
        // the active one should be finished.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
    }

    // Follow request failed: forget the clicked position
    @Override
    public void showFollowChangeFailed() {
        pendingPosition = -1;
    }

    // Follow request succeeded: flip the follow state of the clicked item
    @Override
    public void showFollowChanged() {
        // A second quick tap's success finds no stored click and changes nothing. The flag
        // chooses the opposite of the state sent.
        if (pendingPosition < 0) {
            return;
        }
        FansBean.DatasBean bean = fansList.get(pendingPosition);
        if (pendingFavorite) {
            bean.setIsFavorite("0");
        } else {
            bean.setIsFavorite("1");
        }
        // The whole list is redrawn rather than the single row at the stored position.
        adapter.notifyDataSetChanged();
        // Cleared so that a later success with no new click leaves every row unchanged.
        pendingPosition = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void loadData() {
        // Loads the current page number, which is 1 at first, with the same user and list type as
        // refresh.
        presenter.loadFans(userId,String.valueOf(page),listType);
    }

    @Override
    public void initData() {

    }
}
