package com.spring.happy.common;

import com.spring.happy.R;

import app.model.GalleryPickerActivity;

/**
 * 私聊设置.
 */
public class PrivateChatSettingActivity extends GalleryPickerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_chat_setting;
    }

    @Override
    public void initView() {
        cachedToken.setText(R.string.title_chat_setting);
    }
}
