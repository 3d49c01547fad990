package app.core.common.utils;

import android.content.Context;

/**
 * The app's name as the account-deletion tips print it.
 */
public class FooterCreator {

    public static String getFooterText(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
