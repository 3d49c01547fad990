// Stand-in for the ShanYan one-key login SDK's logger (com.chuanglan.shanyan_sdk, renamed here), not served: passes its parts to the app's logger.
package app.device.network;

import android.text.TextUtils;

import java.util.Arrays;

import app.lib.common.utils.Logger;

public class LogUtil {

    public static void debug(String tag, Object... parts) {
        Logger.debug(tag, join(parts));
    }

    public static void info(String tag, Object... parts) {
        Logger.info(tag, join(parts));
    }

    public static void error(String tag, String msg, Throwable e) {
        Logger.logException(tag, msg, e);
    }

    private static String join(Object[] parts) {
        return TextUtils.join(" ", Arrays.asList(parts));
    }
}
