// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup placed just below the view given to Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends BasePopupView {

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void placeWindow(Window window) {
        super.placeWindow(window);
        if (popupInfo.atView == null) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        // The popup always sits below the anchor with no arrow, whereas XPopup draws a bubble
        // arrow and moves above when there is no room below.
        params.y = location[1] + popupInfo.atView.getHeight();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
