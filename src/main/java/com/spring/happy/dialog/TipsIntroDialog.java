/*
 * A centred tip popup whose OK and cancel buttons report onConfirm or onCancel to the optional
 * listener before any closing.
 */
package com.spring.happy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.ActionListener;

/**
 * A tip with OK and cancel. The buttons report to the listener; the dialog closes itself only
 * when its builder left auto-dismiss on, otherwise the listener or the caller closes it.
 */
public class TipsIntroDialog extends CenterPopupView {

    private final ActionListener listener;

    public TipsIntroDialog(@NonNull Context context, @Nullable ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tips_intro;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvOK).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismissIfAuto();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismissIfAuto();
        });
    }

    /**
     * A missing popupInfo counts as auto-dismiss.
     */
    private void dismissIfAuto() {
        if (popupInfo == null || popupInfo.autoDismiss) dismiss();
    }
}
