/*
 * A centred notice popup with OK and cancel. Each button reports to the optional listener first
 * and then closes the popup when auto-dismiss is on. Head title, OK text and description colour
 * may be set at any time. They are stored, and applyTexts pushes them into the views whenever the
 * views exist: immediately after creation, or right away when set later.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.ActionListener;

/**
 * Notice with a head line (tv), title, description, OK and cancel. OK and cancel report to the
 * listener, then close the dialog unless its builder turned auto-dismiss off. Texts set before the
 * dialog is shown are applied when its views are created.
 */
public class NoticeDialog extends CenterPopupView {

    /**
     * Called once the dialog's views exist, so they can be looked up and filled in.
     */
    public interface OnCreateViewListener {
        void onCreateView();
    }

    private final ActionListener listener;
    private OnCreateViewListener onCreateViewListener;
    /**
     * Pending values; null means leave the layout's own text or colour.
     */
    private String headTitle;
    private String okText;
    /**
     * Boxed so that null can mean "not set" while any int, including 0, is a valid colour.
     */
    private Integer descColor;

    public NoticeDialog(@NonNull Context context, @Nullable ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setOnCreateViewListener(OnCreateViewListener l) {
        onCreateViewListener = l;
    }

    /**
     * An empty text keeps the layout's.
     */
    public void setHeadTitle(String title) {
        // A null or empty title is ignored and keeps any title set earlier.
        if (TextUtils.isEmpty(title)) return;
        headTitle = title;
        applyTexts();
    }

    public void setOKText(String text) {
        // Same rule as the head title: null or empty is ignored.
        if (TextUtils.isEmpty(text)) return;
        okText = text;
        applyTexts();
    }

    public void setDescColor(int color) {
        descColor = color;
        applyTexts();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Stored values are applied before the hook runs, so anything the hook writes into the
        // same views wins.
        applyTexts();
        if (onCreateViewListener != null) onCreateViewListener.onCreateView();
        findViewById(R.id.tvOK).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismissIfAuto();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismissIfAuto();
        });
    }

    private void applyTexts() {
        // tv is null until the layout is inflated; then nothing is written, and onCreate applies
        // the stored values later.
        TextView tv = findViewById(R.id.tv);
        if (tv == null) return;
        if (headTitle != null) tv.setText(headTitle);
        if (okText != null) ((TextView) findViewById(R.id.tvOK)).setText(okText);
        if (descColor != null) ((TextView) findViewById(R.id.tvDesc)).setTextColor(descColor);
    }

    /**
     * A missing popupInfo counts as auto-dismiss, the same as in the other dialogs.
     */
    private void dismissIfAuto() {
        if (popupInfo == null || popupInfo.autoDismiss) dismiss();
    }
}
