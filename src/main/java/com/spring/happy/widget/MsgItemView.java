/*
 * A compound view showing one conversation row: avatar, name, time, last message and unread count.
 * The constructor reads initial values from XML attributes, inflates the row layout, fills its
 * child views and adds the layout as its own child. The public setters then change those same
 * child views after construction.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

public class MsgItemView extends ConstraintLayout {

    private int placeholderRes;
    private String remoteUrl;
    private String name;
    private String lastMessage;
    private String time;
    private String msgCount;
    private boolean countVisible;

    private TextView nameView, timeView, lastMessageView, msgCountView;
    private RoundedImageView avatarView;
    /**
     * The context is kept so the avatar setters can start Glide loads later.
     */
    private Context context;

    public MsgItemView(Context context) {
        this(context, null);
    }

    public void setLastMsg(String msg) {
        lastMessageView.setText(msg);
    }

    /**
     * Loads a drawable resource id through Glide, showing the shared placeholder while it loads.
     */
    public void setLocalAvatarUrl(int resId) {
        Glide.with(context).load(resId).placeholder(R.drawable.ic_placeholder).into(avatarView);
    }

    public void setMsgCount(String count) {
        msgCountView.setText(count);
    }

    public void setMsgTime(String time) {
        timeView.setText(time);
    }

    public void setRemoteAvatarUrl(String remoteUrl) {
        Glide.with(context).load(remoteUrl).placeholder(R.drawable.ic_placeholder).into(avatarView);
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden badge gives up its space in the row.
     */
    public void setMsgCountVisible(boolean visible) {
        if (visible) {
            msgCountView.setVisibility(VISIBLE);
        } else {
            msgCountView.setVisibility(GONE);
        }
    }

    public MsgItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by index. Only the placeholder resource and the count visibility
        // have defaults; missing strings come back null, and TextView shows null as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.r0);
        if (typedArray != null) {
            placeholderRes = typedArray.getResourceId(1, R.drawable.ic_placeholder);
            remoteUrl = typedArray.getString(5);
            name = typedArray.getString(4);
            lastMessage = typedArray.getString(0);
            time = typedArray.getString(6);
            msgCount = typedArray.getString(2);
            countVisible = typedArray.getBoolean(3, false);
            typedArray.recycle();
        }
        // Inflating with a null parent drops the layout root's own layout params, and addView at
        // the end gives it default ones.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_message_item_view, null);
        avatarView = rootView.findViewById(R.id.ivCover);
        nameView = rootView.findViewById(R.id.tvName);
        timeView = rootView.findViewById(R.id.tvTime);
        lastMessageView = rootView.findViewById(R.id.tvLastMessage);
        msgCountView = rootView.findViewById(R.id.tvMessageCount);
        // A missing or empty URL falls back to the placeholder resource from the attributes, or to
        // ic_placeholder if that is not set.
        if (TextUtils.isEmpty(remoteUrl)) {
            Glide.with(context).load(placeholderRes).placeholder(R.drawable.ic_placeholder).into(avatarView);
        } else {
            Glide.with(context).load(remoteUrl).placeholder(R.drawable.ic_placeholder).into(avatarView);
        }
        nameView.setText(name);
        timeView.setText(time);
        lastMessageView.setText(lastMessage);
        msgCountView.setText(msgCount);
        // countVisible defaults to false, so the badge stays hidden unless the attribute turns it
        // on.
        if(countVisible){
            msgCountView.setVisibility(VISIBLE);
        }else{
            msgCountView.setVisibility(GONE);
        }
        addView(rootView);
    }
}
