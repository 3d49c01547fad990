/*
 * Settings screen whose rows all route through one onClick switch on the view id. Some rows open
 * other screens, one shows the stored mobile value in a snackbar, and the rest clear the cache,
 * log out or end the process. The cache size is read when the view is built and again two seconds
 * after a clear. Logging out first tears down local state (location, API service, stored user info
 * and the shared message list), then logs out of the Tencent IM SDK. Only a successful IM logout
 * uninitialises the SDK, blanks the stored token and user id, and opens the login screen in a
 * fresh task.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.spring.happy.R;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

import app.dialog.ActionListener;
import app.main.kit.message.BaseRecyclerAdapter;
import app.message.LocationHelper;
import app.model.BaseFragment;
import app.model.GalleryPickerActivity;
import com.lxj.xpopup.XPopup;

/**
 * 设置中心
 */
public class SettingActivity extends GalleryPickerActivity implements View.OnClickListener {

    /**
     * Each row is bound to this activity as its click listener, and onClick tells them apart by
     * id.
     */
    private RelativeLayout rlUserInfo, rlOnlineStatus, rlAccountType, rlAccountOff,
            rlBlacklist, rlClearCache, rlAbout, rlLogout, rlExit;

    /**
     * Cache-size label, set in initView and refreshed after a clear.
     */
    private TextView tvCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        titleView.setText("设置中心");

        rlUserInfo = findViewById(R.id.rlUserInfo);
        rlOnlineStatus = findViewById(R.id.rlOnlineStatus);
        rlAccountType = findViewById(R.id.rlAccountType);
        rlAccountOff = findViewById(R.id.rlAccountOff);
        rlBlacklist = findViewById(R.id.rlBlacklist);
        rlClearCache = findViewById(R.id.rlClearCache);
        rlAbout = findViewById(R.id.rlAbout);
        rlLogout = findViewById(R.id.rlLogout);
        rlExit = findViewById(R.id.rlExit);

        rlUserInfo.setOnClickListener(this);
        rlOnlineStatus.setOnClickListener(this);
        rlAccountType.setOnClickListener(this);
        rlAccountOff.setOnClickListener(this);
        rlBlacklist.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        rlExit.setOnClickListener(this);

        // The size string is computed before the label is looked up and is shown as returned.
        String size = BaseRecyclerAdapter.getTotalCacheSize(this);
        tvCache = findViewById(R.id.tvCache);
        tvCache.setText(size);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlUserInfo:
                openBaseActivity(UserInfoEditActivity.class);
                break;
            case R.id.rlOnlineStatus:
                openBaseActivity(OnlineStatusActivity.class);
                break;
            case R.id.rlAccountType:
                // An absent MOBILE value leaves nothing after the label text.
                String mobile = getStringValue("MOBILE", "");
                // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action dismisses
                // it.
                Snackbar info = Snackbar.make(rlAccountType, "账号类型：" + mobile, -2);
                info.getView().setBackgroundColor(getPrimaryColor());
                info.setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        info.dismiss();
                    }
                }).setActionTextColor(getResourceColor(R.color.white)).show();
                break;
            case R.id.rlAccountOff:
                openBaseActivity(AccountOffActivity.class);
                break;
            case R.id.rlBlacklist:
                openBaseActivity(BlackListActivity.class);
                break;
            case R.id.rlClearCache:
                // The cache is cleared at once; the popup and the delay only hold the screen
                // before the new size is read.
                BaseRecyclerAdapter.clearAllCache(this);
                LoadingPopupView loadingDialog = (LoadingPopupView) new XPopup.Builder(this)
                        .asLoading("正在清除...")
                        .show();
                // After 2000 ms the size is read again so the label shows the cleared cache, and
                // then the popup closes.
                loadingDialog.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String size = BaseRecyclerAdapter.getTotalCacheSize(SettingActivity.this);
                        tvCache.setText(size);
                        loadingDialog.setTitle("清除完成");
                        loadingDialog.dismiss();
                    }
                }, 2000);
                break;
            case R.id.rlAbout:
                openActivity(AboutActivity.class);
                break;
            case R.id.rlLogout:
                showNoticeDialogWithOk("提示", "退出登录提示", "确定要退出登录吗？", "确定", new ActionListener() {
                    @Override
                    public void onConfirm() {
                        // These local steps run before the IM logout and are not undone if that
                        // logout fails.
                        LocationHelper.getInstance(SettingActivity.this).stopLocation();

                        app.api.ApiService.release();

                        clearUserInfo();

                        BaseFragment.messages.clear();

                        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                            @Override
                            public void onRecvNewMessage(V2TIMMessage msg) {
                                super.onRecvNewMessage(msg);
                            }

                            @Override
                            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                                super.onRecvC2CReadReceipt(receiptList);
                            }

                            @Override
                            public void onRecvMessageModified(V2TIMMessage msg) {
                                super.onRecvMessageModified(msg);
                            }

                            @Override
                            public void onRecvMessageRevoked(String msgID) {
                                super.onRecvMessageRevoked(msgID);
                            }
                        });

                        // The result arrives in a callback, and the user stays on this screen
                        // until then.
                        V2TIMManager.getInstance().logout(new V2TIMCallback() {
                            @Override
                            public void onError(int code, final String msg) {
                                // On failure only a log line and a toast follow, and the session
                                // data cleared above stays cleared.
                                logVerbose("ErrCode=" + code + ",msg=" + msg);
                                showLongToast("退出失败，请稍后再试:(");
                            }

                            @Override
                            public void onSuccess() {
                                // The SDK is uninitialised only after a successful logout, and
                                // then the stored token and user id are blanked.
                                V2TIMManager.getInstance().unInitSDK();
                                saveString("TOKEN", "");
                                saveString("USERID", "");
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes the existing
                                // activities, so Back from the login screen cannot return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.rlExit:
                showNoticeDialogWithOk("提示", "关闭应用提示", "确定要关闭当前应用吗？", "确定", new ActionListener() {
                    @Override
                    public void onConfirm() {
                        // Kills the app's own process directly, without finishing its activities.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

}
