/*
 * Binds each IM conversation to one row through BaseQuickAdapter's convert callback. Glide loads
 * the avatar, and ConversationUtils supplies the text of the last message.
 */
package app.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Date;
import java.util.List;

import app.message.TimeFormat;

/**
 * One IM conversation per row: avatar, name, last message, its time and the unread badge.
 */
public class ConversationAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {

    public ConversationAdapter(int layoutResId, List<V2TIMConversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, V2TIMConversation conversation) {
        Glide.with(getContext()).load(conversation.getFaceUrl()).placeholder(R.drawable.ic_placeholder)
                .into((ImageView) holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvName, conversation.getShowName());
        V2TIMMessage lastMessage = conversation.getLastMessage();
        holder.setText(R.id.tvLastMessage, ConversationUtils.getLastMessageSummary(lastMessage));
        // The timestamp is in seconds and Date wants milliseconds, so 90 becomes 90000. A
        // conversation with no last message gets a blank time.
        holder.setText(R.id.tvTime, lastMessage == null ? "" : TimeFormat.formatDateTime(new Date(lastMessage.getTimestamp() * 1000)));
        holder.setText(R.id.tvMessageCount, String.valueOf(conversation.getUnreadCount()));
        // The count text is always set, but the badge is hidden when the unread count is zero or
        // negative.
        holder.setGone(R.id.tvMessageCount, conversation.getUnreadCount() <= 0);
    }
}
