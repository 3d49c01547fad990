/*
 * A screen with two auth rows. Each time it resumes, it asks the presenter for the real-name check
 * and the face auth status, and the callbacks set the row labels. The real-name row opens the auth
 * screen directly when the AUTH_REAL_GRANT preference is true. Otherwise it first opens the
 * consent screen for a result and continues only on RESULT_OK. The face row asks the presenter to
 * start its flow, and hideFaceAuth reloads the status afterwards.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.spring.happy.R;
import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.FaceAuthStatusBean;

import app.fans.ui.ViewContracts;
import app.media.ui.FaceAuthPresenter;
import app.model.BaseActivity;

/**
 * 认证中心: real-name auth (after the consent screen, once) and the face auth application.
 */
public class AuthCenterActivity extends BaseActivity<FaceAuthPresenter> implements ViewContracts.FaceAuthView {
    /**
     * Request code for the consent screen, matched in onActivityResult.
     */
    private static final int REQUEST_GRANT = 1;
    private TextView realAuthStatus;
    private TextView faceAuthStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_center;
    }

    @Override
    public FaceAuthPresenter createPresenter() {
        return new FaceAuthPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_auth_center);
        realAuthStatus = findViewById(R.id.tvRealAuthStatus);
        faceAuthStatus = findViewById(R.id.tvFaceAuthStatus);
        findViewById(R.id.rlRealAuth).setOnClickListener(v -> {
            if (getBooleanValue("AUTH_REAL_GRANT", false)) {
                openActivity(AuthRealActivity.class);
            } else {
                startActivityForResult(new Intent(this, AuthRealGrantActivity.class), REQUEST_GRANT);
            }
        });
        findViewById(R.id.rlFaceAuth).setOnClickListener(v -> presenter.loadBeautyAuth());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both statuses are reloaded on every resume, so labels refresh after returning from the
        // auth screens.
        presenter.checkFaceVerify();
        presenter.loadFaceAuthStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of consent, leaves this screen as it was.
        if (requestCode == REQUEST_GRANT && resultCode == RESULT_OK) {
            openActivity(AuthRealActivity.class);
        }
    }

    @Override
    public void showFaceVerifyCheck(CheckApplyFaceVerifyBean.DatasBean datasBean) {
        // Boolean.TRUE.equals treats a null flag as not authenticated.
        realAuthStatus.setText(Boolean.TRUE.equals(datasBean.getAuthenticate()) ? "已认证" : "去认证");
    }

    @Override
    public void showFaceAuthStatus(FaceAuthStatusBean.DatasBean datasBean) {
        String status = datasBean == null ? null : datasBean.getStatus();
        // Only "1" and "0" have their own labels; null data or any other status shows 去认证.
        faceAuthStatus.setText("1".equals(status) ? "已认证" : "0".equals(status) ? "审核中" : "去认证");
    }

    @Override
    public void hideFaceAuth() {
        // Reloads the status right after the toast, so the label follows whatever the server now
        // reports.
        showToast("已提交，等待审核");
        presenter.loadFaceAuthStatus();
    }
}
