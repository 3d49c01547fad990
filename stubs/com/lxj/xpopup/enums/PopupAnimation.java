// Stand-in for XPopup (com.lxj.xpopup), not served here: the show animations the callers pick.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * XPopup has many more animations, but only these two exist here.
     */
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop
}
