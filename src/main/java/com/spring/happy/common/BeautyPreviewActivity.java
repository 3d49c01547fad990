/*
 * Starts the shared TRTCCloud's local preview into the layout's video view and opens a
 * BeautyDialog built from saved settings over that same cloud's beauty manager, so every change
 * shows live on the preview.
 */
package com.spring.happy.common;

import com.spring.happy.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import app.main.core.call.beauty.view.BeautyDialog;
import app.model.GalleryPickerActivity;

/**
 * 美颜设置: the front camera's preview, as the other side of a video call would see it, under the
 * call's beauty panel (tap the preview to bring it back); what is picked is what the next call applies.
 */
public class BeautyPreviewActivity extends GalleryPickerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_preview;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_beauty_settings);
        TXCloudVideoView previewView = findViewById(R.id.videoView);
        // The true argument selects the front camera; the preview keeps running until onDestroy
        // stops it.
        TRTCCloud.sharedInstance(this).startLocalPreview(true, previewView);
        // The dialog and the preview both use TRTCCloud.sharedInstance, so settings changed in the
        // panel act on the frames shown here.
        BeautyDialog beautyDialog = BeautyDialog.fromSaved(this, TRTCCloud.sharedInstance(this).getBeautyManager());
        // The same dialog object is shown again on each tap, so its state carries over between
        // openings.
        previewView.setOnClickListener(v -> beautyDialog.show());
        beautyDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped after super.onDestroy, on the shared instance, which outlives this activity.
        TRTCCloud.sharedInstance(this).stopLocalPreview();
    }
}
