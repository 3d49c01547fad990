/*
 * Shows the user's photo wall as a four-column grid of up to eight photos, with a trailing
 * placeholder tile that opens the image picker while there is room. Photos load through the
 * presenter, arrive in showPhotoListAlt and are held in photoList, the list handed to the adapter.
 * Picked images are uploaded with an OssUploader built from credentials passed in the intent, or
 * fetched through loadCert and delivered to showPhotoCert; the uploaded path is then submitted
 * through the presenter, and showPhotoRelease places the returned photo. A long press turns on
 * delete badges, showPhotoError removes a tile and restores the placeholder, and pressing back
 * returns the tile list to the caller.
 */
package com.spring.happy.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.common.PhotoViewerActivity;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.BaseActivity;
import app.media.ui.PhotoAdapter;
import app.media.ui.ProfilePresenter;
import app.message.FileUtils;
import app.message.OssUploader;
import app.fans.ui.ViewContracts;
import app.fans.ui.UploadCallback;

public class PhotoWallActivity extends BaseActivity<ProfilePresenter> implements ViewContracts.PhotoListView {
    private PhotoAdapter photoAdapter;
    private RecyclerView recyclerView;
    /**
     * True while the last tile is the picker placeholder; showPhotoError reads it so it does not
     * append a second one.
     */
    private boolean hasPlaceHolder = false;
    private List<PhotoListBean.DatasBean> photoList = new ArrayList<>();
    private OssUploader ossClient;
    /**
     * Temporary upload credentials, taken from the intent or filled in later by showPhotoCert.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    @Override
    public void initView() {
        Intent intent = getIntent();
        accessKeyId = intent.getStringExtra("ali_key_id");
        accessKeySecret = intent.getStringExtra("ali_key_secret");
        securityToken = intent.getStringExtra("ali_security_token");
        // If any credential is missing, the uploader stays null until showPhotoCert builds it;
        // onActivityResult checks for that null before any upload.
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken)) {
            presenter.loadCert();
        } else {
            ossClient = new OssUploader(accessKeyId, accessKeySecret, securityToken);
        }
        titleView.setText("照片墙");
        recyclerView = findViewById(R.id.rvRecyclerView);
        // Four columns, so a full wall of eight tiles fills two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAdapter(R.layout.adapter_item_photo_list, photoList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                PhotoListBean.DatasBean dataDTO = photoList.get(position);
                // Placeholders are left out of the viewer list. Because the placeholder is only
                // ever appended at the end, a photo's adapter position equals its index here, so
                // position can be passed as the viewer's starting index.
                ArrayList<String> photoListViewer = new ArrayList<>();
                for (PhotoListBean.DatasBean datasDTO : photoList) {
                    if (!datasDTO.isPlaceHolder()) {
                        photoListViewer.add(datasDTO.getPhotoPath());
                    }
                }
                if (dataDTO.isPlaceHolder()) {
                    requestImagePicker(PhotoWallActivity.this, true);
                } else {
                    Intent intent = new Intent(PhotoWallActivity.this, PhotoViewerActivity.class);
                    intent.putStringArrayListExtra("photoListViewer", photoListViewer);
                    intent.putExtra("photoCurrentPosition", position);
                    startActivity(intent);
                }
            }
        });
        photoAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Every tile, placeholder included, gets the delete flag; the full adapter refresh
                // below redraws them all.
                for (PhotoListBean.DatasBean datasDTO : photoList) {
                    datasDTO.setShowDelete(true);
                }
                photoAdapter.notifyDataSetChanged();
                return true;
            }
        });
        // Only the delete badge raises child clicks, so the listener below always means a delete
        // request.
        photoAdapter.addChildClickViewIds(R.id.rivDelete);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                PhotoListBean.DatasBean dataDTO = photoList.get(position);
                Map<String, String> params = new HashMap<>();
                params.put("id", dataDTO.getId());
                // The position travels with the request so that showPhotoError can later remove
                // the same tile.
                presenter.submitPhoto(params, position);
            }
        });
        loadPhotos();
    }

    private void loadPhotos() {
        // Only the first page is requested, which the eight-tile wall relies on being enough.
        String userId = getStringValue("USERID", "");
        Map<String, String> params = new HashMap<>();
        params.put("memberId", userId);
        params.put("pageIndex", "1");
        presenter.loadPhotoList(params);
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void showPhotoListAlt(List<PhotoListBean.DatasBean> datasDTOList) {
        // The list is reversed before adding, so tiles appear in the opposite order to the
        // server's list, and the placeholder is added afterwards so it stays last. For example,
        // five photos give six tiles, with the placeholder sixth.
        Collections.reverse(datasDTOList);
        photoAdapter.addData(datasDTOList);
        // Room left on the wall: append a placeholder tile that opens the picker
        if (datasDTOList.size() < 8) {
            PhotoListBean.DatasBean dataDTO = new PhotoListBean.DatasBean();
            dataDTO.setPlaceHolder(true);
            photoAdapter.addData(dataDTO);
            hasPlaceHolder = true;
        }
    }

    @Override
    public void showPhotoLyricsAlt() {
    }

    @Override
    public void showPhotoEmpty() {
    }

    @Override
    public void showPhotoArt() {
        hideLoading();
    }

    @Override
    public void showPhotoCert(STSCertBean.DatasBean stsDataBean) {
        accessKeyId = stsDataBean.getAccessKeyId();
        accessKeySecret = stsDataBean.getAccessKeySecret();
        securityToken = stsDataBean.getSecurityToken();
        ossClient = new OssUploader(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public void showPhotoError(int deletedPosition) {
        // Removes the tile at the given position, then turns delete mode off on every remaining
        // tile.
        photoAdapter.remove(deletedPosition);
        for (PhotoListBean.DatasBean datasDTO : photoAdapter.getData()) {
            datasDTO.setShowDelete(false);
        }
        photoAdapter.notifyDataSetChanged();
        // After a removal the wall holds fewer than eight photos, so a missing placeholder is
        // restored at the end.
        if (!hasPlaceHolder) {
            PhotoListBean.DatasBean dataDTO = new PhotoListBean.DatasBean();
            dataDTO.setPlaceHolder(true);
            photoAdapter.addData(dataDTO);
            hasPlaceHolder = true;
        }
    }

    @Override
    public void showPhotoRelease(PhotoListReleaseBean.DatasBean dataBean) {
        hideLoading();
        // Copies the released photo into the wall's own bean type so it can sit in the same
        // adapter list.
        PhotoListBean.DatasBean photoListBean = new PhotoListBean.DatasBean();
        photoListBean.setId(dataBean.getId());
        photoListBean.setMemberId(dataBean.getMemberId());
        photoListBean.setPhotoPath(dataBean.getPhotoPath());
        photoListBean.setWidth(dataBean.getWidth());
        photoListBean.setHeight(dataBean.getHeight());
        photoListBean.setIsVerify(dataBean.getIsVerify());
        photoListBean.setCreateTime(dataBean.getCreateTime());
        photoListBean.setPlaceHolder(false);
        // The wall is full: the new photo takes the place of the trailing placeholder
        if (photoList.size() == 8) {
            // With seven photos plus the placeholder the list has eight entries and index 7 is the
            // placeholder, so removing it and appending gives eight photos and no picker tile.
            photoAdapter.remove(7);
            photoAdapter.addData(photoListBean);
            hasPlaceHolder = false;
        } else {
            // Otherwise the photo goes just before the trailing placeholder: with three photos and
            // the placeholder, size 4 gives index 3, which pushes the placeholder to index 4.
            photoAdapter.addData(photoList.size() - 1, photoListBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled here; any other result goes only to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // Without credentials no upload can start, so a fresh certificate is requested
                    // and the rest of the selection is dropped; the user has to pick again.
                    if (ossClient == null) {
                        presenter.loadCert();
                        showLongToast("上传准备中，请稍后重试");
                        break;
                    }
                    showLoading();
                    String path = media.getPath();
                    // From Android 10 the picker path is parsed as a Uri and converted through
                    // FileUtils into a file path for the uploader.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = FileUtils.getFilePath(this, Uri.parse(path));
                    }
                    // A cropped image replaces whichever path was worked out above.
                    if (media.isCut()) {
                        path = media.getCutPath();
                    }
                    ossClient.uploadFile(path, new UploadCallback() {
                        @Override
                        public void execute(Object request, String paramRequestString) {
                            Map<String, String> params = new HashMap<>();
                            params.put("photoPath", paramRequestString);
                            params.put("width", String.valueOf(media.getWidth()));
                            params.put("height", String.valueOf(media.getHeight()));
                            presenter.submitRelease(params);
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }

                        @Override
                        public void onFailure(String paramClientExceptionErrorMessage) {
                            showLongToast(paramClientExceptionErrorMessage);
                            hideLoading();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        // The adapter's whole list, placeholder tile included, is returned under userPhotoList as
        // the activity result.
        intent.putExtra("userPhotoList", (Serializable) photoAdapter.getData());
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
