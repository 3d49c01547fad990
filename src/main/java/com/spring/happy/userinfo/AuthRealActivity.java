/*
 * A screen that collects two photos: each tap on a slot opens the image picker, and the picked
 * file is uploaded through an OssUploader. The uploaded URL is stored for that slot and shown in
 * it. The uploader exists only once showItem delivers the credentials requested by loadStsCert in
 * initView. Submit needs both URLs and hands them to the presenter; load and refresh end that
 * submission with success or failure.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.bean.STSCertBean;

import app.fans.ui.UploadCallback;
import app.fans.ui.ViewContracts;
import app.media.ui.FileUtils;
import app.message.OssUploader;
import app.model.BaseActivity;

/**
 * 实名认证: an ID photo and a photo of myself, both uploaded, then sent for review.
 */
public class AuthRealActivity extends BaseActivity<FileUtils> implements ViewContracts.ItemHolderView {
    private ImageView authPhotoView;
    private ImageView photoView;
    private OssUploader uploader;
    /**
     * Despite the names, these two hold the uploaded URLs returned by the uploader, not local file
     * paths; empty until that slot's upload succeeds.
     */
    private String authPhotoPath;
    private String photoPath;
    /**
     * Remembers which slot the pending pick is for, because the picker result arrives later in
     * onActivityResult.
     */
    private boolean pickingAuthPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_real;
    }

    @Override
    public FileUtils createPresenter() {
        return new FileUtils(this);
    }

    @Override
    public void initView() {
        titleView.setText("实名认证");
        authPhotoView = findViewById(R.id.ivAuthPhoto);
        photoView = findViewById(R.id.ivPhoto);
        authPhotoView.setOnClickListener(v -> pick(true));
        photoView.setOnClickListener(v -> pick(false));
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            // Both slots must have finished uploading; a pick whose upload failed leaves its slot
            // empty.
            if (TextUtils.isEmpty(authPhotoPath) || TextUtils.isEmpty(photoPath)) {
                showToast("请上传两张照片");
                return;
            }
            showLoading();
            presenter.submitRealAuth(authPhotoPath, photoPath);
        });
        // The credentials are requested at start-up; until showItem creates the uploader, picked
        // images are dropped.
        presenter.loadStsCert();
    }

    private void pick(boolean authPhoto) {
        pickingAuthPhoto = authPhoto;
        requestImagePicker(this, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are ignored when the picker was cancelled, returned no data, or arrived
        // before the uploader exists.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK || data == null || uploader == null) {
            return;
        }
        // Only the first selected item is used.
        LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
        String path = media.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the picker's path is treated as a content URI and turned into a file
            // path before uploading.
            path = app.message.FileUtils.getFilePath(this, Uri.parse(path));
        }
        // The slot is captured now, so a later tap on the other slot cannot redirect this upload's
        // result.
        final boolean authPhoto = pickingAuthPhoto;
        showLoading();
        uploader.uploadFile(path, new UploadCallback() {
            @Override
            public void execute(Object request, String url) {
                hideLoading();
                if (authPhoto) {
                    authPhotoPath = url;
                } else {
                    photoPath = url;
                }
                Glide.with(AuthRealActivity.this).load(url).into(authPhoto ? authPhotoView : photoView);
            }

            // Progress is not shown; the loading indicator stays up until success or failure.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    public void showItem(STSCertBean.DatasBean bean) {
        // The uploader is created from the access key, secret and security token in the delivered
        // bean, and replaces any earlier one.
        uploader = new OssUploader(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
    }

    @Override
    public void load() {
        // Clears the loading shown when submit was pressed, then closes the screen.
        hideLoading();
        showToast("提交成功，等待审核");
        finish();
    }

    @Override
    public void refresh() {
        // Clears the loading and stays on the screen, with both uploaded URLs kept for another
        // try.
        hideLoading();
        showToast("提交失败:(");
    }
}
