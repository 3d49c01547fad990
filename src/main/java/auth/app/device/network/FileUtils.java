/*
 * Throttles checks: returns true and records the time only once the configured interval has passed
 * since the last true result, or when the clock went backwards.
 */
package auth.app.device.network;

import android.content.Context;

public class FileUtils {

    private static long lastCheckTime;

    public static boolean isTimeToCheck(Context context) {
        // The setting, with a default of 2, is multiplied by 1000 to compare in milliseconds.
        long interval = AwardAdapter2.getLong(context, "authPageFlag", 2L) * 1000;
        long currentTime = System.currentTimeMillis();
        // 距上次检查未超过间隔（且时间未回拨）时不检查
        if (currentTime - lastCheckTime < interval && currentTime - lastCheckTime >= 0) {
            return false;
        }
        lastCheckTime = currentTime;
        return true;
    }
}
