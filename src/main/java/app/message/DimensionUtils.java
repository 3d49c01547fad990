/*
 * Converts dp to whole pixels and reads screen sizes, either from the resource display metrics or,
 * for the real height, from the WindowManager's default display. The dp methods all share one
 * rounding rule, and the size methods read fresh metrics on each call.
 */
package app.message;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Sizes in pixels: dp conversions (rounded to the nearest pixel) and the screen's dimensions.
 */
public class DimensionUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dp at density 2.75
        // is 27.5, plus 0.5 is 28. For negative values the cast truncates toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as dp2px; the int is widened to float.
     */
    public static int dp2pxInt(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height apps may draw in, without the navigation bar.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The full height of the display, navigation bar included.
     */
    public static int getScreenRealHeight(Context context) {
        // Unlike getScreenHeight, this value comes from the WindowManager and not from the
        // resource metrics.
        return prepare(context).heightPixels;
    }

    /**
     * 0 when the system declares no navigation bar height.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Reads the display's real metrics as they are now, e.g. after a rotation.
     */
    public static DisplayMetrics prepare(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
