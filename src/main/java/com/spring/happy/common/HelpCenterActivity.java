/*
 * Sets the help center title and makes the customer-service row open ChatActivity on a fixed
 * one-to-one conversation.
 */
package com.spring.happy.common;

import android.content.Intent;

import com.spring.happy.R;
import com.spring.happy.conversation.ChatActivity;

import app.model.GalleryPickerActivity;

/**
 * 帮助中心: the way to the online customer service chat.
 */
public class HelpCenterActivity extends GalleryPickerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_help_center);
        findViewById(R.id.rlCustomerService).setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatActivity.class);
            // Passing true marks this entry; StrangeActivity opens the same ChatActivity with
            // false.
            intent.putExtra("isFromHelp", true);
            // The conversation ID is the user ID below with c2c_ in front, so the two values are
            // kept in step.
            intent.putExtra("conversationID", "c2c_10001");
            intent.putExtra("c2c_user_id", "10001");
            intent.putExtra("c2c_show_name", "在线客服");
            // An empty draft is passed, so the chat opens with no preset text.
            intent.putExtra("c2c_draft_text", "");
            startActivity(intent);
        });
    }
}
