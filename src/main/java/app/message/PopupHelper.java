/*
 * Keeps the channel in a static field. It is filled lazily by getChannel, or eagerly by initPopup,
 * which also overwrites it. getMarket returns the same value, so request headers and analytics
 * share it.
 */
package app.message;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel the package was built for (appTest, tctmal_QQ, tctmal_oppo, happy...),
 * read once from the manifest's UMENG_CHANNEL meta-data; "" when the manifest names none.
 */
public class PopupHelper {

    /**
     * Null until the first read; after that it holds the channel or "", never null.
     */
    private static String channel;

    public static String getChannel(Context context) {
        if (channel == null) {
            initPopup(context);
        }
        return channel;
    }

    /**
     * The market header of every request: the channel the package came from.
     */
    public static String getMarket(Context context) {
        return getChannel(context);
    }

    /**
     * Reads the channel from the manifest (again).
     */
    public static void initPopup(Context context) {
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object raw = metaData.get("UMENG_CHANNEL");
                // String.valueOf keeps non-string meta-data, such as a numeric channel, as its
                // text.
                value = raw == null ? null : String.valueOf(raw);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the package itself is always installed
        }
        // An absent value becomes "", so getChannel's null check does not read the manifest again.
        channel = value == null ? "" : value;
    }
}
