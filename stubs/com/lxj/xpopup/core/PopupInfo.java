// Stand-in for XPopup (com.lxj.xpopup), not served here: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Built-in list popups close themselves after a pick. */
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean hasNavigationBar = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation;
    public int animationDuration = 300;
    /** Anchor of attach popups. */
    public View atView;
}
