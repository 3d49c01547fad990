/*
 * A centred popup showing a match event: the avatar via Glide, nickname, age with city, and a
 * match line. Any click closes it. Only tvChat also opens ChatActivity, filled in with the event's
 * user, name and photo. The type string only changes the wording of the match line.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.event.LuckyMatchEvent;

/**
 * A lucky match (IM types 25 and 30): who was matched and how well; "去聊聊" opens the chat with
 * them, the close button dismisses it.
 */
public class LuckyMatchDialog extends CenterPopupView implements View.OnClickListener {
    private final LuckyMatchEvent event;
    /**
     * Compared with "30": that value adds a lead-in sentence before the match degree, and any
     * other value, including null, shows the degree alone.
     */
    private final String type;

    public LuckyMatchDialog(@NonNull Context context, LuckyMatchEvent event, String type) {
        super(context);
        this.event = event;
        this.type = type;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lucky_match;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // For example type "30" with degree 85 shows "有人对你心动了，匹配度85%"; age 25 and a city read as
        // "25岁 " followed by the city.
        Glide.with(getContext()).load(event.getPhoto()).placeholder(R.drawable.ic_placeholder)
                .into((ImageView) findViewById(R.id.ivAvatar));
        ((TextView) findViewById(R.id.tvNickname)).setText(event.getNickname());
        ((TextView) findViewById(R.id.tvInfo)).setText(event.getAge() + "岁 " + event.getCity());
        ((TextView) findViewById(R.id.tvMatch)).setText(("30".equals(type) ? "有人对你心动了，" : "")
                + "匹配度" + event.getMatchDegree() + "%");
        findViewById(R.id.tvChat).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Closing comes first for both buttons; ivClose needs no branch of its own.
        dismiss();
        if (view.getId() == R.id.tvChat) {
            // The chat is opened with the event's anchorId as the peer id, turned into a string,
            // with its nickname and photo as name and face, and isFromHelp false.
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("isFromHelp", false);
            intent.putExtra("c2c_user_id", String.valueOf(event.getAnchorId()));
            intent.putExtra("c2c_show_name", event.getNickname());
            intent.putExtra("c2c_face_url", event.getPhoto());
            getContext().startActivity(intent);
        }
    }
}
