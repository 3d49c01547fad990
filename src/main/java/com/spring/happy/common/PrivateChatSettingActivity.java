/*
 * Binds two switches to stored boolean preferences through bindToggle, which shows the saved value
 * and writes every change back immediately.
 */
package com.spring.happy.common;

import android.widget.CompoundButton;

import com.spring.happy.R;

import app.model.GalleryPickerActivity;

/**
 * 私聊设置: whether an incoming message rings (chat_ring) and vibrates (chat_vibrate), as
 * ChatMessageHandler reads them.
 */
public class PrivateChatSettingActivity extends GalleryPickerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_chat_setting;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_chat_setting);
        // Ringing is on and vibrating off until the user changes them; these defaults apply only
        // while nothing is stored under the key.
        bindToggle(R.id.toggle_ring, "chat_ring", true);
        bindToggle(R.id.toggle_vibrate, "chat_vibrate", false);
    }

    private void bindToggle(int id, String key, boolean defValue) {
        CompoundButton toggle = findViewById(id);
        // The saved value is applied before the listener is attached, so loading it does not write
        // it back.
        toggle.setChecked(getBooleanValue(key, defValue));
        toggle.setOnCheckedChangeListener((button, checked) -> putBooleanValue(key, checked));
    }
}
