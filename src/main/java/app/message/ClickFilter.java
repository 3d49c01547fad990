/*
 * Static debounce checks for taps, with windows of 1000, 1500, 2000 and 400 milliseconds. All four
 * methods share one timestamp, so a call to one method shifts the window of the others.
 */
package app.message;

public class ClickFilter {

    private static long lastClickTime;

    /**
     * 是否快速连续点击
     */
    public static boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        // The timestamp moves only on a call that is not fast, so the window counts from the last
        // accepted tap: calls at 0, 600 and 1200 ms return false, true, false. A zero difference
        // counts as not fast.
        boolean fastClick = 0 < (curTime - lastClickTime) && (curTime - lastClickTime) < 1000;
        if (!fastClick) {
            lastClickTime = curTime;
        }
        return fastClick;
    }

    /**
     * 是否快速连续点击(双击)
     */
    public static boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        boolean fastClick = 0 < (curTime - lastClickTime) && (curTime - lastClickTime) < 1500;
        if (!fastClick) {
            lastClickTime = curTime;
        }
        return fastClick;
    }


    /**
     * 是否有连续点击(两次)
     */
    public static boolean isRepeatClick() {
        long curTime = System.currentTimeMillis();
        boolean fastClick = 0 < (curTime - lastClickTime) && (curTime - lastClickTime) < 2000;
        if (!fastClick) {
            lastClickTime = curTime;
        }
        return fastClick;
    }


    /**
     * 是否快速连续点击(400毫秒误差值)
     */
    public static boolean isQuickClick() {
        long curTime = System.currentTimeMillis();
        boolean fastClick = 0 < (curTime - lastClickTime) && (curTime - lastClickTime) < 400;
        if (!fastClick) {
            lastClickTime = curTime;
        }
        return fastClick;
    }
}
