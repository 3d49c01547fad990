/*
 * Lets the user report another member with a text reason of at least ten characters and up to five
 * pictures. Pictures come back from the picker in onActivityResult and are uploaded by an
 * OssUploader. That uploader exists only once the presenter passes STS credentials to
 * showFarewellCert, which is why initView requests them first. Each upload's response string goes
 * into picPaths and into a grid item, and an add tile follows the pictures until there are five.
 * Submitting joins picPaths with commas and sends them with the text to presenter.reportMember,
 * and showFarewellStart then shows a toast and closes the screen.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.ReportPicBean;
import com.spring.happy.bean.STSCertBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.message.FileUtils;
import app.message.OssUploader;
import app.model.BaseActivity;
import app.fans.ui.ReportPicAdapter;
import app.fans.ui.ReportPresenter;
import app.fans.ui.UploadCallback;
import app.fans.ui.ViewContracts;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements ViewContracts.FarewellView {

    private EditText contentEdit;
    private TextView contentCountView;
    private RecyclerView recyclerView;
    /**
     * Grid data handed to the adapter; the click handlers read it by adapter position, with
     * pictures first and the add tile, when present, last.
     */
    private List<ReportPicBean> picBeans = new ArrayList<>();
    /**
     * Reused buffer for the comma-joined picture list, emptied at the start of each submit.
     */
    private StringBuilder picPathBuilder = new StringBuilder();
    /**
     * Upload responses in the order they were recorded; they line up with the pictures' grid
     * positions, so an index here is also an adapter index, and the list's size drives the
     * five-picture cap.
     */
    private List<String> picPaths = new ArrayList<>();
    private ReportPicAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Latest STS credentials from showFarewellCert; the uploader is built from these three values.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    /**
     * Null until the credentials arrive, and onActivityResult refuses to upload while it is null.
     */
    private OssUploader uploader;
    /**
     * True while the add tile is in the grid; cleared when the fifth picture replaces it, so the
     * delete handler knows to put it back.
     */
    private boolean placeholderAdded = false;

    // 封装的添加占位符逻辑
    private void addPlaceholderItem() {
        // The item is appended at the end, so the tile follows any pictures already shown.
        ReportPicBean item = new ReportPicBean();
        item.setPlaceholder(true);
        adapter.addData(item);
        placeholderAdded = true;
    }

    @Override
    public void showFarewellStart() {
        showLongToast("提交成功");
        finish();
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        Serializable type = intent.getSerializableExtra("report_type");
        // The extra may be a label bean, whose id is used, or the id itself as a String; any other
        // Serializable type fails the cast.
        String reportType = type instanceof LabelBean.DatasBean ? ((LabelBean.DatasBean) type).getId() : (String) type;
        String reportName = intent.getStringExtra("reportName");
        String otherId = intent.getStringExtra("otherID");
        getStringValue("USERID", "");
        titleView.setText(reportName);
        functionView.setText("提交");
        contentEdit = findViewById(R.id.etContent);
        contentCountView = findViewById(R.id.tvContentNum);
        recyclerView = findViewById(R.id.rvRecyclerView);

        // Requested early so the uploader is usually ready before the user picks a picture.
        presenter.loadStsCert();

        // Four columns, so five pictures wrap onto a second row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        adapter = new ReportPicAdapter(R.layout.adapter_item_photo_list, picBeans);
        recyclerView.setAdapter(adapter); // 绑定适配器
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Only the add tile opens the picker; taps on pictures do nothing.
                ReportPicBean reportPicBean = picBeans.get(position);
                if (reportPicBean.isPlaceholder()) {
                    // 处理占位符点击逻辑
                    requestImagePicker(ReportActivity.this, false);
                }

            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Flags every item, the add tile included, to show its delete button, then resets
                // the list so the adapter redraws all cells.
                List<ReportPicBean> tempBeans = new ArrayList<>();
                for (ReportPicBean reportPicBean : picBeans) {
                    reportPicBean.setShowDelete(true);
                    tempBeans.add(reportPicBean);
                }
                ReportActivity.this.adapter.setList(tempBeans);
                return true;
            }
        });

        adapter.addChildClickViewIds(R.id.rivDelete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Pictures precede the add tile in the same order as picPaths, so the path's index
                // in picPaths is also its adapter position; deleting the second of three pictures
                // removes index 1 from both.
                String picPath = picBeans.get(position).getPicPath();
                int indexOf = picPaths.indexOf(picPath);
                if (indexOf != -1) {
                    picPaths.remove(indexOf);
                    ReportActivity.this.adapter.remove(indexOf);
                }
                // 删除图片后检查占位符
                if (!placeholderAdded) {  // 直接使用布尔值判断
                    addPlaceholderItem();  // 使用封装方法
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 72, for example "15/72" after 15 characters; the
                // length itself is not limited here.
                contentCountView.setText(s.toString().length() + "/72");
            }
        });
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString().trim();
                // The check runs on the trimmed text, so leading and trailing spaces do not count
                // toward the ten characters.
                if(content.length() < 10){
                    showLongToast("至少输入10个字");
                    return;
                }
                // Clearing first keeps paths from an earlier tap out of this request; paths a, b,
                // c become "a,b,c", and no pictures gives an empty string.
                picPathBuilder.setLength(0);
                for (int i = 0; i < picPaths.size(); i++) {
                    picPathBuilder.append(picPaths.get(i));
                    if (i != picPaths.size() - 1) {
                        picPathBuilder.append(",");
                    }
                }
                presenter.reportMember(otherId, reportType , content, picPathBuilder.toString());
            }
        });
        // 首次加载添加占位符（只添加一次）
        addPlaceholderItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 188 that carry data are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188 && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Without credentials the selection is dropped: the certificate is requested again
                // and the user is asked to try later.
                if (uploader == null) {
                    presenter.loadStsCert();
                    showLongToast("图片上传准备中，请稍后重试");
                    return;
                }
                for (LocalMedia localMedia : selectList) {
                    String path;
                    path = localMedia.getPath();
                    // From Android 10 the picker's path is parsed as a URI and resolved through
                    // FileUtils before upload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = FileUtils.getFilePath(this, Uri.parse(path)); // 真实的文件路径
                    }
                    // Each picture is uploaded on its own, and pictures enter picPaths and the
                    // grid in the order their execute callbacks run.
                    uploader.uploadFile(path, new UploadCallback() {
                        @Override
                        public void onFailure(String msg) {
                            showLongToast(msg);
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }

                        @Override
                        public void execute(Object request, String response) {
                            picPaths.add(response);
                            ReportPicBean reportPicBean = new ReportPicBean();
                            reportPicBean.setPicPath(response);

                            // With four pictures at positions 0–3 the tile sits at 4; the fifth
                            // picture removes it and is appended, leaving five pictures and no
                            // tile.
                            if (picPaths.size() == 5) {
                                // 重用现有占位符位置
                                adapter.remove(4);
                                adapter.addData(reportPicBean);
                                placeholderAdded = false;
                            } else {
                                // 正常添加图片（插入到倒数第二的位置）
                                adapter.addData(picPaths.size() - 1, reportPicBean);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void showFarewellCert(STSCertBean.DatasBean entity) {
        // Every certificate delivery replaces the stored values and builds a new uploader from
        // them.
        accessKeyId = entity.getAccessKeyId();
        accessKeySecret = entity.getAccessKeySecret();
        securityToken = entity.getSecurityToken();
        uploader = new OssUploader(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public void showFarewellEnd() {

    }
}
