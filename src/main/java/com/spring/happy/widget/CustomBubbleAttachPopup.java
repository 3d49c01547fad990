/*
 * A bubble popup attached to a view that offers follow, block and report actions for a user. The
 * constructor stores two state flags and a listener. onCreate uses the flags to word the follow
 * and block rows and routes every row's click to onClick. onClick turns the tapped row into an
 * index for the OnSelectListener and then dismisses the popup.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.spring.happy.R;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView implements View.OnClickListener {
    private OnSelectListener listener;
    private boolean followed;
    private boolean blacked;

    /**
     * The flags are read only in onCreate, so they fix the wording for this popup instance. The
     * listener may be null, and a tap still closes the popup.
     */
    public CustomBubbleAttachPopup(@NonNull Context context, boolean blacked, boolean followed, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        this.followed = followed;
        this.blacked = blacked;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    public void onCreate() {
        super.onCreate();

        TextView tv_followed = findViewById(R.id.tv_followed);
        TextView tv_black = findViewById(R.id.tv_black);
        TextView tv_report = findViewById(R.id.tv_report);
        TextView tv_share = findViewById(R.id.tv_share);
        // The share row stays GONE, so a user cannot tap it and index 3 is never sent while it is
        // hidden.
        tv_share.setVisibility(GONE);
        // Each label shows the action that reverses the current state: blacked true shows the
        // unblock text, and false shows the block text.
        tv_black.setText(blacked ? "解除拉黑" : "拉黑");
        tv_followed.setText(followed ? "取消关注" : "关注");
        tv_followed.setOnClickListener(this);
        tv_black.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Index contract for listeners: 0 is follow, 1 is block, 2 is report and 3 is share. The
        // text argument is empty for the first two.
        switch (v.getId()) {
            case R.id.tv_followed:
                // 关注
                if (listener != null) {
                    listener.onSelect(0, "");
                }
                break;
            case R.id.tv_black:
                // 拉黑
                if (listener != null) {
                    listener.onSelect(1, "");
                }
                break;
            case R.id.tv_report:
                // 举报
                if (listener != null) {
                    listener.onSelect(2, "举报");
                }
                break;
            case R.id.tv_share:
                // 分享
                if (listener != null) {
                    listener.onSelect(3, "分享");
                }
                break;
        }
        // Dismiss runs after every handled click, even when no listener was given.
        dismiss();
    }
}
