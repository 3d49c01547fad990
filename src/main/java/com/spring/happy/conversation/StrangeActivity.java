/*
 * Takes a snapshot of the static conversations list in initView and shows it through
 * ConversationAdapter. A tapped row opens ChatActivity with that conversation's user ID, show name
 * and face URL.
 */
package com.spring.happy.conversation;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.ConversationAdapter;
import app.model.GalleryPickerActivity;

/**
 * The stranger conversations the message tab hands over; a tap opens the chat.
 */
public class StrangeActivity extends GalleryPickerActivity {
    /**
     * Public and static, so it is shared across the process and outlives this activity. It must be
     * set before this screen starts, and later changes never reach an open screen, because
     * initView works on a copy.
     */
    public static List<V2TIMConversation> conversations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_strange;
    }

    @Override
    public void initView() {
        titleView.setText("陌生人消息");
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ConversationAdapter adapter = new ConversationAdapter(R.layout.adapter_message_fragment, new ArrayList<>(conversations));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // getItem reads from the adapter's own copy, so the position and the conversation
            // always match.
            V2TIMConversation conversation = adapter.getItem(position);
            Intent intent = new Intent(this, ChatActivity.class);
            // Unlike the help center entry, no conversationID extra is passed; only the user ID,
            // the name and the face URL.
            intent.putExtra("isFromHelp", false);
            intent.putExtra("c2c_user_id", conversation.getUserID());
            intent.putExtra("c2c_show_name", conversation.getShowName());
            intent.putExtra("c2c_face_url", conversation.getFaceUrl());
            startActivity(intent);
        });
    }
}
