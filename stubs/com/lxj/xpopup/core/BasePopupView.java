// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup is a FrameLayout that inflates getImplLayoutId() into itself and is shown in an android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout inflated into the popup on first show; 0 means the popup builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Height limit in pixels; 0 means none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, on the first show, after the content is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            created = true;
            onCreate();
        }
        if (dialog == null) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDialogDismissed());
        }
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnKeyListener((d, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK && !popupInfo.isDismissOnBackPressed);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (!popupInfo.hasNavigationBar) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        placeWindow(window);
        dialog.show();
        onShow();
        animateIn();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // The popup closes at once with no exit animation, whereas XPopup plays the popup's
            // animation out before dismissing.
            dialog.dismiss();
        }
    }

    /** Where the dialog window sits; the subclasses choose. */
    void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void animateIn() {
        PopupAnimation animation = popupInfo.popupAnimation;
        // With no popupAnimation set, the popup appears without animation, whereas XPopup gives
        // each popup type a default one, such as scaling for centre popups and sliding up for
        // bottom ones.
        if (animation == null) {
            return;
        }
        setAlpha(0f);
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            setScaleX(0.85f);
            setScaleY(0.85f);
        } else if (animation == PopupAnimation.TranslateAlphaFromTop) {
            setTranslationY(-getResources().getDisplayMetrics().heightPixels / 4f);
        }
        animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                .setDuration(popupInfo.animationDuration).start();
    }

    private void onDialogDismissed() {
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
            dialog = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getMaxHeight();
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                maxHeight = Math.min(size, maxHeight);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
