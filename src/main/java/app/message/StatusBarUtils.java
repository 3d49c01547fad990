/*
 * Sets status bar flags and colors on an activity's window and decor view, and makes room for the
 * bar in views drawn beneath it. setTransparent and setTranslucent choose how the page sits under
 * the bar. setLightStatusBar only adds dark icons. fitStatusBar, reached under three names, shifts
 * one view's content down by the bar height. Each flag call ORs into the current flags rather than
 * replacing them.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar looks (transparent, translucent, dark icons) and room for it above a toolbar that is
 * drawn under it.
 */
public class StatusBarUtils {

    /**
     * 0 when the system declares no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Dark status bar icons, for light pages.
     */
    public static void setLightStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The flag is ORed in, so flags already set stay; the system honors it from API 23.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The page is laid out under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would draw the system's own scrim over the transparent color,
        // so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
        // insets the same when the bars hide or show.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /**
     * The page is laid out under the system's translucent status bar.
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Pushes the view's content below the status bar: its top padding, and a fixed height, grow
     * by the status bar height.
     */
    public static void fitStatusBar(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed positive height grows. MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are left
        // alone, and a wrapping view grows through the padding anyway.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        // Padding is added to what is already there, so each call adds the height again: with a 24
        // px bar, two calls give 48 px extra.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingTop(Activity activity, View view) {
        fitStatusBar(activity, view);
    }

    public static void setStatusBarPadding(Activity activity, View view) {
        fitStatusBar(activity, view);
    }
}
