/*
 * Logging helpers over android.util.Log with a fixed default tag. The many methods are aliases
 * grouped by level, and the four public instance fields are the same object, so a call through any
 * of them reaches the same static method. show is the one method that displays a toast instead of
 * logging.
 */
package app.lib.common.utils;

import android.util.Log;
import android.widget.Toast;

import com.spring.happy.base.BaseApplication;

/**
 * The app's one logger. Callers reach it statically or through one of its shared instances
 * (INSTANCE, Companion, LOGGER, logger); show() is the short toast.
 */
public final class Logger {

    /**
     * Tag used only by the one-argument log.
     */
    private static final String TAG = "Happy";

    public static final Logger INSTANCE = new Logger();
    public static final Logger Companion = INSTANCE;
    public static final Logger LOGGER = INSTANCE;
    /**
     * All four names refer to INSTANCE, so any state added here would be shared by every caller.
     */
    public static final Logger logger = INSTANCE;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * debug, d and both log methods all write at debug level.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * info, i, track and handleMessage all write at info level, so their output can only be told
     * apart by tag.
     */
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logException(String tag, String msg, Throwable e) {
        // The throwable's stack trace is written together with the message at error level.
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void track(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void handleMessage(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
