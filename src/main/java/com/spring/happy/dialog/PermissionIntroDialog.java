/*
 * A centred popup that shows a caller-chosen layout explaining a permission. Its height is capped
 * by getMaxHeight. After inflation it looks up an optional rows container and runs the caller's
 * hook. It then wires tvOK and tvCancel only if the layout has them. Each button reports to the
 * optional listener and then closes the popup when auto-dismiss is on.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.message.DimensionUtils;
import app.dialog.ActionListener;

/**
 * Explains why a permission is asked before asking. The caller's layout holds the texts (tvTitle,
 * tvDesc) or a list container, and the tvOK / tvCancel buttons, which report to the listener and
 * close the dialog unless its builder turned auto-dismiss off. At most 60% of the screen high.
 */
public class PermissionIntroDialog extends CenterPopupView {

    /**
     * Called once the dialog's views exist, so they can be looked up and filled in.
     */
    public interface OnCreateViewListener {
        void onCreateView();
    }

    /**
     * Supplied by the caller and returned from getImplLayoutId, so the ids used below must exist
     * in that layout to take effect.
     */
    private final int layoutId;
    private final ActionListener listener;
    private OnCreateViewListener onCreateViewListener;
    private LinearLayout container;

    public PermissionIntroDialog(@NonNull Context context, int layoutId, @Nullable ActionListener listener) {
        super(context);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public void setOnCreateViewListener(OnCreateViewListener l) {
        onCreateViewListener = l;
    }

    /**
     * The list layout's rows container; null before the views exist or in a layout without one.
     */
    public LinearLayout getContainer() {
        return container;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000 px tall screen gives a cap of 1200 px; the float result is truncated
        // to int.
        return (int) (DimensionUtils.getScreenHeight(getContext()) * 0.6f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up before the hook runs, so the hook can use getContainer() to add rows; in a
        // layout without R.id.container it stays null.
        container = findViewById(R.id.container);
        if (onCreateViewListener != null) onCreateViewListener.onCreateView();
        // Both buttons are optional: a layout missing one of them simply gets no handler for it,
        // rather than failing.
        View ok = findViewById(R.id.tvOK);
        if (ok != null) ok.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismissIfAuto();
        });
        View cancel = findViewById(R.id.tvCancel);
        if (cancel != null) cancel.setOnClickListener(v -> {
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
