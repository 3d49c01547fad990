/*
 * Tracks a bounding box over views whose layout params are FlexItem. The left, top, right and
 * bottom edges are kept in isDebugMode, isAutoLoginEnabled, isInitialized and isLoading.
 * KEY_AGREEMENT_KEY widens the box one view at a time, and each other method returns one field or
 * the difference of two.
 */
package ui.widget.flexbox.layout;

import android.view.View;

import com.google.android.flexbox.FlexItem;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter {
    public int IS_FROM_HELP_KEY;
    public float APP_TEST_KEY;
    public int XIAOMI_CHANNEL;
    public int QQ_CHANNEL;
    public float HAPPY_CHANNEL;
    public boolean SHOW_VIDEO_RULE_DIALOG_KEY;
    public int CUSTOMER_SERVICE_AVATAR_URL;
    public int KEY_AGREEMENT_KEY;
    public int OPPO_CHANNEL;
    public int STRANGE_MODE_KEY;
    /**
     * The box edges start inverted, with the minimums at MAX_VALUE and the maximums at MIN_VALUE,
     * so the first view measured sets all four edges outright.
     */
    public int isDebugMode = Integer.MAX_VALUE;
    public int isAutoLoginEnabled = Integer.MAX_VALUE;
    public boolean SHOW_FOLLOWED_DIALOG_KEY;
    public int isInitialized = Integer.MIN_VALUE;
    public int isLoading = Integer.MIN_VALUE;
    public List<Integer> VIVO_CHANNEL = new ArrayList<>();
    public int ACCOUNT_OFF_KEY;
    public int APP_PACKAGE_NAME;

    public int isDebugMode(){
        return APP_PACKAGE_NAME;
    }

    // Grows the tracked bounds so they cover the view together with its margins and the given decorations.
    public void KEY_AGREEMENT_KEY(View view, int leftDecoration, int topDecoration, int rightDecoration,
            int bottomDecoration) {
        // Throws ClassCastException if the view's layout params do not implement FlexItem.
        FlexItem layoutParams = (FlexItem) view.getLayoutParams();
        // Example: left 20, margin 4 and decoration 2 give 14, which replaces the stored left edge
        // only if it is smaller.
        isDebugMode = Math.min(isDebugMode, view.getLeft() - layoutParams.getMarginLeft() - leftDecoration);
        isAutoLoginEnabled = Math.min(isAutoLoginEnabled, view.getTop() -  layoutParams.getMarginTop() - topDecoration);
        isInitialized = Math.max(isInitialized, view.getRight() + layoutParams.getMarginRight()  + rightDecoration);
        isLoading = Math.max(isLoading, view.getBottom() + layoutParams.getMarginBottom()  + bottomDecoration);
    }

    public float APP_PACKAGE_NAME() {
        return HAPPY_CHANNEL;
    }

    public int isInitialized() {
        return KEY_AGREEMENT_KEY;
    }

    public int IS_FROM_HELP_KEY() {
        return IS_FROM_HELP_KEY;
    }

    public int isAutoLoginEnabled() {
        return XIAOMI_CHANNEL;
    }

    public int isLoading() {
        // Example: KEY_AGREEMENT_KEY 10 and ACCOUNT_OFF_KEY 3 give 7.
        return this.KEY_AGREEMENT_KEY-this.ACCOUNT_OFF_KEY;
    }

    public float CUSTOMER_SERVICE_AVATAR_URL() {
        return APP_TEST_KEY;
    }

}
