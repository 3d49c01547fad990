/*
 * A centred follow prompt. Both buttons close the popup first and then report to the optional
 * listener: tvFollow reports onFollow, and any other click, which in practice means ivClose,
 * reports onClose. With no listener set, a tap only closes the popup.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

/**
 * The chat's follow prompt: "关注" follows the peer, the close button declines. Either closes it.
 */
public class FollowedDialog extends CenterPopupView implements View.OnClickListener {
    private OnFollowedListener listener;

    public interface OnFollowedListener {
        void onFollow();

        void onClose();
    }

    public FollowedDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnFollowedListener(OnFollowedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_followed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tvFollow).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismiss runs before the callback, so the popup closes even when no listener is set or
        // the callback throws.
        dismiss();
        if (listener == null) {
            return;
        }
        // Only tvFollow is told apart; every other view that routes here counts as closing.
        if (view.getId() == R.id.tvFollow) {
            listener.onFollow();
        } else {
            listener.onClose();
        }
    }
}
