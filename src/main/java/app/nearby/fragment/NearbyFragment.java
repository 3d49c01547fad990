/*
 * Shows a scrolling list of nearby users that is only reachable once fine location permission is
 * granted; without it a prompt layout replaces the list. When permission is present,
 * showLocationContent starts location updates and forwards each fix to the presenter, and the
 * presenter's callbacks then drive loading through onLocationSent and showNearby. The page field
 * is shared between the request methods and showNearby, which uses it to decide whether a result
 * replaces or extends the list. Permission is rechecked in initView, onResume and after the
 * settings screen returns, so the visible layout follows the current grant.
 */
package app.nearby.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.NearbyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.BaseFragment;
import app.dialog.ActionListener;
import app.message.LocationHelper;
import app.main.module.nearby.ApiService;
import app.ui.adapter.NearbyUserAdapter;
import presenter.NearbyPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives presenter results through NearbyCallback and pull gestures from the refresh layout, so
 * the same page counter is written by both paths.
 */
public class NearbyFragment extends BaseFragment<NearbyPresenter> implements ApiService.NearbyCallback,
                                                                             OnLoadMoreListener, OnRefreshListener
{
    private NearbyUserAdapter    adapter;
    /**
     * Passed to the adapter when it is built; the item click handler indexes into this list by row
     * position.
     */
    private List<NearbyBean.DatasBean>    dataList    = new ArrayList<>();
    /**
     * Page last requested, starting at 1; every request path sets it before calling the presenter.
     */
    private int                  page               = 1;
    private SmartRefreshLayout   refreshLayout;
    private RecyclerView         recyclerView;
    private LinearLayout         locationLayout;
    private TextView             locationText;
    private boolean              locationGranted;
    /**
     * Becomes true once the user cancels the permanent-denial dialog, after which tapping the
     * prompt reopens that dialog instead of asking the system again.
     */
    private boolean              rationaleShown     = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLocationSent() {
        // Ends the location updates begun in showLocationContent, then restarts paging from page 1
        // so showNearby replaces the list.
        LocationHelper.getInstance(hostActivity).stopLocation();
        page = 1;
        presenter.loadNearby(1);
    }


    @Override
    public NearbyPresenter createPresenter() {
        return new NearbyPresenter(this);
    }


    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        
        locationLayout = rootView.findViewById(R.id.llGetLocation);
        locationText = rootView.findViewById(R.id.tvGetLocation);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NearbyUserAdapter(R.layout.adapter_nearby, dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        
        // Cached here and read by initData to choose between the prompt and the list.
        locationGranted = XXPermissions.isGranted(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void initData() {
        if (locationGranted) {
            showLocationContent();
        } else {
            locationLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }
    
    
    /**
     * Swaps the prompt for the list and starts location; it runs from initData, onResume, the
     * grant callback and onActivityResult, so location can be started more than once.
     */
    private void showLocationContent() {
        locationLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        
        LocationHelper locationHelper = LocationHelper.getInstance(hostActivity);
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Map<String, String> locationInfo) {
                String lat = locationInfo.get("latitude");
                String lng = locationInfo.get("longitude");
                String city = locationInfo.get("city");
                String province = locationInfo.get("province");
                
                // The whole location map goes to the presenter, not only the values read above.
                presenter.loadFilteredNearby(locationInfo);
            }
        });
    }
    
    
    @Override
    public void showNearby(List<NearbyBean.DatasBean> data) {
        // The first page replaces the list and later pages append to it. page is reset to 1 in
        // onRefresh and onLocationSent, so it must be set before the request goes out.
        if (page == 1) {
            dataList.clear();
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }
    
    
    @Override
    public void setListener() {
        // Takes the clicked row from dataList by position and passes its member id, converted to a
        // string, under TARGET_ID.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            NearbyBean.DatasBean user = dataList.get(position);
            Intent intent = new Intent(getActivity(), AnchorInfoActivity.class);
            intent.putExtra("TARGET_ID", String.valueOf(user.getMemberId()));
            startActivity(intent);
        });
        
        // 获取位置点击事件
        locationText.setOnClickListener(v -> {
            // Once the dialog has been cancelled, skip the system request and offer the settings
            // route directly.
            if (rationaleShown) {
                showLocationPermissionDialog();
            } else {
                XXPermissions.with(hostActivity)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showLocationContent();
                            }
                            
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the permission is permanently denied, so only
                                // the settings screen can grant it; otherwise a toast reports the
                                // failure.
                                if (never) {
                                    showLocationPermissionDialog();
                                } else {
                                    showToast("获取定位权限失败:(");
                                }
                            }
                        });
            }
        });
    }
    
    
    private void showLocationPermissionDialog() {
        showPermissionDialog("权限拒绝通知", "定位权限被永久拒绝，请手动打开定位权限", new ActionListener() {
            @Override
            public void onConfirm() {
                // Sends the user to the system permission screen for location.
                XXPermissions.startPermissionActivity(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            }
            
            @Override
            public void onCancel() {
                // Recorded only on cancel, so later taps go straight to this dialog.
                rationaleShown = true;
            }
        });
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On returning with request code 0x401 the grant is checked again, and the list is shown
        // if it is now present.
        if (requestCode == 0x401) {
            if (XXPermissions.isGranted(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationContent();
            } else {
                showMessage("hello");
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        //重新检查权限
        locationGranted = XXPermissions.isGranted(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION);
        // Repeats the initData check so a permission granted elsewhere, such as in system
        // settings, shows the list as soon as the fragment resumes.
        if (locationGranted) {
            showLocationContent();
        } else {
            locationLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLoadMore(@NotNull @NonNull RefreshLayout refreshLayout) {
        if (refreshLayout.isLoading()) {
            // The footer spinner is closed right away rather than when the next page arrives.
            refreshLayout.finishLoadMore();
        }
        // Pre-increment means the request and the stored page agree: with page at 1 the call asks
        // for page 2 and leaves page at 2, so showNearby appends.
        presenter.loadNearby(++page);
    }

    @Override
    public void onLocationSendFailed() {
    }


    @Override
    public void onRefresh(@NotNull @NonNull RefreshLayout refreshLayout) {
        if (refreshLayout.isRefreshing()) {
            // The header spinner is closed immediately, before the reload finishes.
            refreshLayout.finishRefresh();
        }
        // Reset before the request so the reply clears and replaces the current rows.
        page = 1;
        presenter.loadNearby(1);
    }
}
