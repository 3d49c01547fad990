/*
 * Shows the stored member's uploaded videos in a three-column grid and lets the user add and
 * delete them. When fewer than eight videos load, a trailing placeholder item is added, and
 * tapping it opens a video picker. Each picked video gets a first-frame PNG thumbnail in the cache
 * directory. The thumbnail and the video are uploaded through OssUploader, using STS credentials
 * taken from the intent extras or fetched through the presenter. Once both upload URLs are stored,
 * submitVideo asks the presenter to release the video, and showVideoRelease inserts it ahead of
 * the placeholder. Long-press reveals delete buttons, and on back the current adapter data is
 * returned as the activity result.
 */
package com.spring.happy.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import app.model.BaseActivity;
import app.fans.ui.UploadCallback;
import app.fans.ui.ViewContracts;
import app.message.FileUtils;
import app.message.OssUploader;
import app.media.ui.VideoListAdapter;
import app.media.ui.VideoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoShowReleaseBean;
import com.spring.happy.common.VideoPlayActivity;

import org.jetbrains.annotations.NotNull;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the VideoListView of its VideoPresenter: the presenter's results come back through the
 * show* callbacks below.
 */
public class VideoShowListActivity extends BaseActivity<VideoPresenter> implements ViewContracts.VideoListView {

    /**
     * List given to the adapter at construction; click handlers and showVideoRelease index into it
     * by adapter position, placeholder row included.
     */
    private List<VideoListBean.DatasBean> videoList = new ArrayList<>();
    private RecyclerView recyclerView;
    private VideoListAdapter videoAdapter;

    private OssUploader uploadClient;
    private String accessKeyId, accessKeySecret, securityToken;
    /**
     * True while the last row is the "add video" placeholder; showVideoDeleted checks it to know
     * whether a placeholder must be appended again.
     */
    private boolean hasPlaceHolder;
    /**
     * Created once in initView and reused for every picked video to read its first frame.
     */
    private MediaMetadataRetriever metadataRetriever;
    /**
     * Upload results are held here until both are set; an empty string means that upload has not
     * finished yet. The field videoPath is shadowed by a local of the same name inside
     * uploadLocalVideo.
     */
    private String firstPhotoUrl = "";
    private String videoPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_show_list;
    }

    @Override
    public void initView() {
        // Stored user id, captured by the click listeners and passed to the player as "otherId".
        String otherId = getStringValue("USERID", "");


        Intent intent = getIntent();
        accessKeyId = intent.getStringExtra("ali_key_id");
        accessKeySecret = intent.getStringExtra("ali_key_secret");
        securityToken = intent.getStringExtra("ali_security_token");
        // If any credential extra is missing, the uploader is only created once showCert
        // receives fresh STS credentials. Uploading before that has no client.
        if (TextUtils.isEmpty(accessKeyId)
                || TextUtils.isEmpty(accessKeySecret)
                || TextUtils.isEmpty(securityToken)) {
            presenter.loadCertificate();
        } else {
            uploadClient = new OssUploader(accessKeyId, accessKeySecret, securityToken);
        }
        metadataRetriever = new MediaMetadataRetriever();

        titleView.setText("视频秀");
        recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        videoAdapter = new VideoListAdapter(R.layout.adapter_item_video_list, videoList);
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
                // The placeholder row opens the picker; any real video opens the player at the
                // tapped position.
                if (videoList.get(position).isPlaceHolder()) {
                    requestVideoPicker(VideoShowListActivity.this);
                } else {
                    Intent intent = new Intent(VideoShowListActivity.this, VideoPlayActivity.class);
                    intent.putExtra("currentIndex", position);
                    intent.putExtra("otherId", otherId);
                    startActivity(intent);
                }
                // Any tap, on a video or on the placeholder, also leaves delete mode: every item's
                // delete flag is cleared and the list is re-set so rows redraw.
                List<VideoListBean.DatasBean> datasBeans = new ArrayList<>();
                for (VideoListBean.DatasBean datasBean : videoList) {
                    datasBean.setShowDelete(false);
                    datasBeans.add(datasBean);

                }
                videoAdapter.setList(datasBeans);
            }
        });
        videoAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
                // Enters delete mode by flagging every item in videoList and re-setting the
                // adapter list.
                List<VideoListBean.DatasBean> data = new ArrayList<>();
                for (VideoListBean.DatasBean datasBean : videoList) {
                    datasBean.setShowDelete(true);
                    data.add(datasBean);

                }
                videoAdapter.setList(data);
                // Returning true consumes the long press.
                return true;
            }
        });
        // Child clicks are delivered only for view ids registered here.
        videoAdapter.addChildClickViewIds(R.id.rivDelete);
        videoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.ivPlay:
                        Intent intent = new Intent(VideoShowListActivity.this, VideoPlayActivity.class);
                        intent.putExtra("currentIndex", i);
                        intent.putExtra("otherId", otherId);
                        startActivity(intent);
                        break;
                    case R.id.rivDelete:
                        VideoListBean.DatasBean datasBean = videoList.get(i);
                        Map<String, String> map = new HashMap<>();
                        map.put("videoId", datasBean.getId());
                        // The position is passed along so showVideoDeleted can remove the same row
                        // once the server confirms.
                        presenter.deleteVideo(map, i);
                        break;
                }
            }
        });
        loadVideoList();

    }

    /**
     * Requests only the first page ("pageIndex" 1) for the stored user id.
     */
    private void loadVideoList() {
        String otherId = getStringValue("USERID", "");
        Map<String, String> map = new HashMap<>();
        map.put("memberId", otherId);
        map.put("pageIndex", "1");
        presenter.loadVideoList(map);
    }

    @Override
    public void showVideoListFailed() {

    }

    @Override
    public void showMusicArt() {

    }

    @Override
    public void showVideoList(List<VideoListBean.DatasBean> data) {
        // Reverses the server list in place before it is appended, so rows show in the opposite
        // order to the response.
        Collections.reverse(data);
        logVerbose("data=" + data.size());
        videoAdapter.addData(data);
        logVerbose("data mData000=" + videoList.size());
        // below 8 videos an "add video" placeholder item is appended
        if (data.size() < 8) {
            VideoListBean.DatasBean datasBean = new VideoListBean.DatasBean();
            datasBean.setPlaceHolder(true);
            videoAdapter.addData(datasBean);
            logVerbose("data mData=" + videoList.size());
            hasPlaceHolder = true;
        }

    }

    @Override
    public void showVideoDeleteFailed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: result of the picture selector
        if (resultCode == -1 && requestCode == 188) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected item starts its own thumbnail and video upload, and all of them
                // share the two URL fields.
                for (LocalMedia localMedia : selectList) {
                    uploadLocalVideo(localMedia);
                }
            }
        }
    }

    private void uploadLocalVideo(LocalMedia localMedia) {
        // Without credentials the upload is refused at once, before the loading view is shown.
        if (uploadClient == null) {
            showLongToast("上传失败");
            return;
        }
        showLoading();
        String videoPath = localMedia.getPath();
        // On Android 10 and later the picker path is parsed as a Uri and resolved to a file path
        // through FileUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10.0
            videoPath = FileUtils.getFilePath(this, Uri.parse(videoPath));
        }
        Bitmap localBitmap;
        try {
            // An unreadable source makes setDataSource or getFrameAtTime throw a RuntimeException,
            // which aborts the upload with a toast.
            metadataRetriever.setDataSource(videoPath);
            localBitmap = metadataRetriever.getFrameAtTime();
        } catch (RuntimeException e) {
            hideLoading();
            showLongToast("上传失败:(" + e.getMessage());
            return;
        }
        // The thumbnail file is named by the current time in milliseconds, so separate picks get
        // separate files.
        String sdCard = getCacheDir() + "/" + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream fos = new FileOutputStream(sdCard);
            // The quality argument has no effect for PNG, which is lossless.
            localBitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled only after it has been written and the stream closed.
            localBitmap.recycle();
            // Both uploads run at the same time, and the thumbnail upload hides the loading view
            // only when it fails.
            uploadClient.uploadFile(sdCard, new UploadCallback() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }

                @Override
                public void execute(Object result, String outFileUrl) {
                    // Stores the thumbnail URL; submitVideo returns early if the video URL is not
                    // there yet.
                    firstPhotoUrl = outFileUrl;
                    submitVideo();
                }

                @Override
                public void onFailure(String s) {
                    hideLoading();
                    showLongToast("上传失败:(" + s);
                }
            });
            uploadClient.uploadFile(videoPath, new UploadCallback() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }


                @Override
                public void execute(Object result, String outFileUrl) {
                    hideLoading();
                    // Assigns the field, not the local path, so submitVideo sees the remote URL.
                    VideoShowListActivity.this.videoPath = outFileUrl;
                    // Whichever of the two uploads ends last releases: submitVideo needs both
                    // URLs.
                    submitVideo();
                }

                @Override
                public void onFailure(String s) {
                    // On a failed video upload no toast is shown; only the loading view is hidden.
                    hideLoading();
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hideLoading();
            showLongToast("上传失败:(" + e.getMessage());
        } catch (IOException e) {
            hideLoading();
            e.printStackTrace();
            showLongToast("上传失败:(" + e.getMessage());
        }
    }


    /**
     * Releases the video only when both the thumbnail URL and the video URL are non-empty. Both
     * fields are cleared after a release, so the next upload's pair is released once.
     */
    private void submitVideo() {
        // The release request is built from the same stored user id used to load the list.
        String memberId = getStringValue("USERID", "");
        if (TextUtils.isEmpty(firstPhotoUrl) || TextUtils.isEmpty(videoPath)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("videoFirstPhotoUrl", firstPhotoUrl);
        map.put("videoPath", videoPath);
        presenter.releaseVideo(map);
        // The chained assignment empties both fields in one step.
        firstPhotoUrl = videoPath = "";
    }

    @Override
    public void showVideoRelease(VideoShowReleaseBean.DatasBean data) {
        // Copies the release response into a list bean so it can be shown like the loaded items.
        VideoListBean.DatasBean datasBean = new VideoListBean.DatasBean();
        datasBean.setId(data.getId());
        datasBean.setMemberId(data.getMemberId());
        datasBean.setVideoPath(data.getVideoPath());
        datasBean.setCommentTotal(data.getCommentTotal());
        datasBean.setLikeTotal(data.getLikeTotal());
        datasBean.setBrowseTotal(data.getBrowseTotal());
        datasBean.setIsVerify(data.getIsVerify());
        datasBean.setDescribe(data.getDescribe());
        datasBean.setCity(data.getCity());
        datasBean.setRecommend(data.getRecommend());
        datasBean.setVideoFirstPhotoUrl(data.getVideoFirstPhotoUrl());
        datasBean.setPlaceHolder(false);
        // list is full: the placeholder at the end is replaced by the new video
        if (videoList.size() == 8) {
            videoAdapter.removeAt(7);
            videoAdapter.addData(datasBean);
            hasPlaceHolder = false;
        } else {
            logVerbose("mData=" + videoList.size());
            // Otherwise the new video goes just before the last row: with 3 videos plus the
            // placeholder (4 rows) it is inserted at index 3.
            int size = videoList.size() - 1;
            videoAdapter.addData(size, datasBean);
            logVerbose("ssss=" + videoAdapter.getData().size());
            logVerbose("count" + videoAdapter.getItemCount() + "，=" + videoList.size());
        }

    }

    @Override
    public void showCert(STSCertBean.DatasBean data) {
        // Replaces the stored credentials and builds a new uploader from them, enabling uploads
        // that initView left without a client.
        accessKeyId = data.getAccessKeyId();
        accessKeySecret = data.getAccessKeySecret();
        securityToken = data.getSecurityToken();
        uploadClient = new OssUploader(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public void showVideoDeleted(int num) {
        // Removes the row at the position sent with the delete request, then clears every
        // remaining item's delete flag so the grid leaves delete mode.
        videoAdapter.removeAt(num);
        logVerbose("deleteSuccess=" + videoList.size());
        List<VideoListBean.DatasBean> data = new ArrayList<>();
        for (VideoListBean.DatasBean datasBean : videoAdapter.getData()) {
            datasBean.setShowDelete(false);
            data.add(datasBean);
        }
        videoAdapter.setList(data);
        // When the list had been full, deleting one video brings back the placeholder: 8 videos
        // become 7 plus the placeholder.
        if (!hasPlaceHolder) {
            VideoListBean.DatasBean datasBean = new VideoListBean.DatasBean();
            datasBean.setPlaceHolder(true);
            videoAdapter.addData(datasBean);
            hasPlaceHolder = true;
        }
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // The returned list is the adapter's data as it stands, including the placeholder item
        // when one is shown.
        List<VideoListBean.DatasBean> data = videoAdapter.getData();
        Intent mIntent = new Intent(this, UserInfoEditActivity.class);
        mIntent.putExtra("userVideoList", (Serializable) data);
        setResult(Activity.RESULT_OK, mIntent);
        super.onBackPressed();
    }

    /**
     * Static accessors let code outside the instance reach the list, the adapter and the upload
     * fields.
     */
    public static List getVideoList(VideoShowListActivity videoShowListActivity) {
        return videoShowListActivity.videoList;
    }

    public static VideoListAdapter getVideoAdapter(VideoShowListActivity videoShowListActivity) {
        return videoShowListActivity.videoAdapter;
    }

    /**
     * Sets the thumbnail URL and returns the value it was given.
     */
    public static String setFirstPhotoUrl(VideoShowListActivity videoShowListActivity, String VideoFirstPhotoUrl) {
        videoShowListActivity.firstPhotoUrl = VideoFirstPhotoUrl;
        return VideoFirstPhotoUrl;
    }

    /**
     * Sets the video URL and returns the value it was given.
     */
    public static String setVideoPath(VideoShowListActivity videoShowListActivity, String VideoPath) {
        videoShowListActivity.videoPath = VideoPath;
        return VideoPath;
    }

    /**
     * Runs submitVideo, so the call releases nothing unless both URL fields are non-empty.
     */
    public static void submitVideoInfo(VideoShowListActivity videoShowListActivity) {
        videoShowListActivity.submitVideo();
    }
}
