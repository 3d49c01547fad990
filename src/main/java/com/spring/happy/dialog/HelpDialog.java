/*
 * A centred help popup with a single OK button. The optional hook lets the caller fill in its
 * texts once the layout is inflated. OK first reports onConfirm and then closes the popup, unless
 * the builder switched auto-dismiss off.
 */
package com.spring.happy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.ActionListener;

/**
 * Help text: a title (tv), a description and one OK button, which reports onConfirm and closes
 * the dialog unless its builder turned auto-dismiss off.
 */
public class HelpDialog extends CenterPopupView {

    /**
     * Called once the dialog's views exist, so they can be looked up and filled in.
     */
    public interface OnCreateViewListener {
        void onCreateView();
    }

    private final ActionListener listener;
    private OnCreateViewListener onCreateViewListener;

    public HelpDialog(@NonNull Context context, @Nullable ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setOnCreateViewListener(OnCreateViewListener l) {
        onCreateViewListener = l;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_help;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after super.onCreate has inflated the layout, so the hook can look up views. It
        // runs before OK is wired up.
        if (onCreateViewListener != null) onCreateViewListener.onCreateView();
        findViewById(R.id.tvOK).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            // A missing popupInfo counts as auto-dismiss; with autoDismiss false, whoever handles
            // onConfirm has to close the popup.
            if (popupInfo == null || popupInfo.autoDismiss) dismiss();
        });
    }
}
